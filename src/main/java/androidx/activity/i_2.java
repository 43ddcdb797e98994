package androidx.activity;

import android.widget.Toast;

import app.App2;

/**
 * Shows a toast.
 */
public final class i_2 {
    public static void v(String text, int duration) {
        Toast.makeText(App2.v(), text, duration).show();
    }
}
