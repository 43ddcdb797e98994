package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Registers a notification channel; a null channel registers nothing.
 */
public final class ChannelRegistrar {
    public static void createNotificationChannel(NotificationManager manager, NotificationChannel channel) {
        if (channel != null) {
            manager.createNotificationChannel(channel);
        }
    }
}
