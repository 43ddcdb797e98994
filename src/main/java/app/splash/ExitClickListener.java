package app.splash;

import android.view.View;

import com.telsafen.video.ui.activity.ContentActivity;

/**
 * Mode 0 leaves the content screen; mode 1 reloads it.
 */
public final class ExitClickListener implements View.OnClickListener {
    private final ContentActivity activity;
    private final int mode;

    public ExitClickListener(ContentActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.finish();
        } else {
            activity.recreate();
        }
    }
}
