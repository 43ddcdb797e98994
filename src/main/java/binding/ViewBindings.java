package binding;

import android.view.View;

/**
 * Finds a bound view, or null.
 */
public final class ViewBindings {
    public static View findChildViewById(View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
