/*
 * Pairs a package name with a built Notification; NotificationPoster.post uses the name as the
 * notification's tag.
 */
package a0;

import android.app.Notification;

/**
 * A notification to post for a package.
 */
public final class NotifyTask {
    public final String packageName;
    public final Notification notification;

    public NotifyTask(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }
}
