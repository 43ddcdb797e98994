package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of activity_content.
 */
public final class ActivityContentBinding implements binding.ViewBinding {
    public final LinearLayout root;
    public final ImageView back;
    public final TextView refresh;
    public final TextView title;

    public ActivityContentBinding(LinearLayout root, ImageView back, TextView refresh, TextView title) {
        this.root = root;
        this.back = back;
        this.refresh = refresh;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
