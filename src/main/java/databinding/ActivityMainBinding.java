package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The views of activity_main.
 */
public final class ActivityMainBinding implements binding.ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout mask;
    public final LinearLayout navigationBar;
    public final ImageView unlockButton;
    public final ViewPager2 viewPager;

    public ActivityMainBinding(ConstraintLayout root, ConstraintLayout mask, LinearLayout navigationBar, ImageView unlockButton, ViewPager2 viewPager) {
        this.root = root;
        this.mask = mask;
        this.navigationBar = navigationBar;
        this.unlockButton = unlockButton;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
