package tree;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.view.tree.m2_2;
import app.view.tree.y_2;

/**
 * Hands a view's window insets to an insets listener.
 */
public final class ViewHelper {
    public static void setInsetsListener(View view, y_2 listener) {
        ViewTags.views.put(view, listener);
        ViewCompat.setOnApplyWindowInsetsListener(view,
                (v, insets) -> listener.m(v, new m2_2(insets)).compat);
    }
}
