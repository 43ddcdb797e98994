package app.notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Holds the system's notification manager.
 */
public final class NotificationManagerWrapper {
    public final NotificationManager manager;

    public NotificationManagerWrapper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
