package app.splash;

import android.view.View;

import com.telsafen.video.ui.activity.MainActivity;

/**
 * Selects the main screen's tab at index.
 */
public final class TabClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final int index;

    public TabClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(index);
    }
}
