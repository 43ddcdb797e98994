package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user for permissions.
 */
public final class PermissionRequester {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
