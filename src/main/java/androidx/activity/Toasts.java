/*
 * Shows a toast with the application Context from App2, so no activity is needed.
 */
package androidx.activity;

import android.widget.Toast;

import app.common.App2;

/**
 * Shows a toast.
 */
public final class Toasts {
    public static void show(String text, int duration) {
        Toast.makeText(App2.getContext(), text, duration).show();
    }
}
