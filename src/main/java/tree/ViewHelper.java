/*
 * Stores the listener for the view in ViewTags.views before installing it through ViewCompat, so
 * that map holds the listener most recently set through this method.
 */
package tree;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Hands a view's window insets to an insets listener.
 */
public final class ViewHelper {
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewTags.views.put(view, listener);
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
