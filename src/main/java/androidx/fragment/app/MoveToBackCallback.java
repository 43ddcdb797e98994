/*
 * Created enabled through super(true), so it takes every back press it receives.
 * moveTaskToBack(true) moves the whole task to the background, and the activity stays alive
 * instead of finishing.
 */
package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.telsafen.video.ui.activity.MainActivity;

/**
 * Back on the main screen sends the app to the background instead of closing the screen.
 */
public final class MoveToBackCallback extends OnBackPressedCallback {
    private final MainActivity activity;

    public MoveToBackCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.moveTaskToBack(true);
    }
}
