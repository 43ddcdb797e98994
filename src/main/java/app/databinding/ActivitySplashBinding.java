/*
 * Wraps the FrameLayout root; getRoot returns it as that type, narrowing the View return type of
 * ViewBinding.
 */
package app.databinding;

import android.widget.FrameLayout;

/**
 * The views of activity_splash.
 */
public final class ActivitySplashBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public ActivitySplashBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
