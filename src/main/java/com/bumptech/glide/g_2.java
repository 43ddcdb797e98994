package com.bumptech.glide;

/** Marker type for the loading context handed to a transformation. */
public interface g_2 {
}
