package a0;

import android.app.Notification;

/**
 * A notification to post for a package.
 */
public final class p0_2 {
    public final String packageName;
    public final Notification notification;

    public p0_2(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }
}
