/*
 * Collects a notification's settings in public fields and turns them into a platform Notification
 * in build. Callers fill the fields and toggle bits on the notification field through setFlag, and
 * build reads that field's icon and FLAG_ONGOING_EVENT bit. build returns a new Notification, not
 * the notification field.
 */
package a0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

/**
 * Builds a notification for a channel: its small icon and flags, progress, priority, category,
 * title, content intent and actions.
 */
public final class NotificationBuilder {
    private final Context context;
    private final String channelId;
    /**
     * Serves as the holder of icon and flags, which build copies into the builder; its other
     * fields are not read here.
     */
    public final Notification notification = new Notification();
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public int priority;
    public String category;
    public boolean onlyAlertOnce;
    public CharSequence contentTitle;
    public PendingIntent contentIntent;
    public final ArrayList<NotificationAction> actions = new ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Sets or clears one of Notification's FLAG_ bits. */
    public void setFlag(int flag, boolean on) {
        // Example: with flags 0b0010, turning 0b1000 on gives 0b1010, and turning 0b0010 off gives
        // 0.
        notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
    }

    /** The text, cut to the 5120 characters a notification keeps. */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // Notification channels exist from API 26. Older builders take no channel id, so channelId
        // is dropped there.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        // Ongoing comes from the flag bit rather than from a field of its own, so
        // setFlag(Notification.FLAG_ONGOING_EVENT, true) is how a caller makes the notification
        // ongoing.
        builder.setSmallIcon(notification.icon).setContentTitle(contentTitle).setContentIntent(contentIntent).setProgress(progressMax, progress, progressIndeterminate)
                .setPriority(priority).setCategory(category).setOnlyAlertOnce(onlyAlertOnce)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        for (NotificationAction action : actions) {
            builder.addAction(new Notification.Action.Builder(action.icon, action.title, action.intent).build());
        }
        return builder.build();
    }
}
