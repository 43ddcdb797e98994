/*
 * Looks up the NotificationManager once, at construction. Each post uses the task's package name
 * as tag and the fixed id 1, so a later post for the same package replaces the earlier
 * notification instead of adding another.
 */
package a0;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts notifications through the system's notification manager.
 */
public final class NotificationPoster {
    public final NotificationManager notificationManager;

    public NotificationPoster(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Posts the task's notification, tagged with its package, as id 1. */
    public void post(NotifyTask task) {
        notificationManager.notify(task.packageName, 1, task.notification);
    }
}
