/*
 * Maps each view to the insets listener ViewHelper set on it; weak keys drop a view's entry once
 * the view is unreachable.
 */
package tree;

import android.view.View;

import java.util.WeakHashMap;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * The insets listener set on each view.
 */
public final class ViewTags {
    public static final WeakHashMap<View, OnApplyWindowInsetsListener> views = new WeakHashMap<>();
}
