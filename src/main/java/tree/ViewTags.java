package tree;

import android.view.View;

import java.util.WeakHashMap;

import app.view.tree.y_2;

/**
 * The insets listener set on each view.
 */
public final class ViewTags {
    public static final WeakHashMap<View, y_2> views = new WeakHashMap<>();
}
