package com.bumptech.glide;

/**
 * The app to download, as the remote config gives it: b its URL, c its file name (and the
 * notification's title), d its package name.
 */
public final class e_2 {
    public static String b;
    public static String c;
    public static String d;
}
