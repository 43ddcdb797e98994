package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.telsafen.video.ui.activity.MainActivity;

/**
 * Back on the main screen sends the app to the background instead of closing the screen.
 */
public final class n0_2 extends OnBackPressedCallback {
    private final MainActivity activity;

    public n0_2(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.moveTaskToBack(true);
    }
}
