package compat;

import android.app.Activity;
import android.view.View;

import app.view.tree.m2_2;
import app.view.tree.y_2;

/**
 * Kind 3 keeps the activity's content below the status bar.
 */
public final class InsetsListener implements y_2 {
    private final int kind;

    public InsetsListener(int kind, Activity activity) {
        this.kind = kind;
    }

    @Override
    public m2_2 m(View view, m2_2 insets) {
        if (kind == 3) {
            view.setPadding(view.getPaddingLeft(), insets.a.g(1).b, view.getPaddingRight(), view.getPaddingBottom());
        }
        return insets;
    }
}
