package app.splash;

import android.view.View;
import android.widget.Toast;

/**
 * Kind 0 takes the clicks on the mask, so the page below it cannot be used; kind 4 tells the
 * installed version is the newest.
 */
public final class UpdateClickListener implements View.OnClickListener {
    private final int kind;

    public UpdateClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            androidx.activity.Toasts.show("当前已是最新版本", Toast.LENGTH_SHORT);
        }
    }
}
