package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The views of a list item (item.xml).
 */
public final class ItemBinding implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final TextView name;
    public final Button button;

    public ItemBinding(View root, TextView name, Button button) {
        this.root = root;
        this.name = name;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
