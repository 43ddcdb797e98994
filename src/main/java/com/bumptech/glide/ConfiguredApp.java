package com.bumptech.glide;

/**
 * The app to download, as the remote config gives it: its URL, its file name (also the
 * notification's title) and its package name.
 */
public final class ConfiguredApp {
    public static String url;
    public static String fileName;
    public static String packageName;
}
