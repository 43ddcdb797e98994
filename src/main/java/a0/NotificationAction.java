/*
 * Holds one action's icon resource, title and PendingIntent as public finals, which
 * NotificationBuilder.build turns into a platform Notification.Action.
 */
package a0;

import android.app.PendingIntent;

/**
 * A notification action: icon, title and what it fires.
 */
public final class NotificationAction {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
