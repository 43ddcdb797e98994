package a0;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts notifications through the system's notification manager, b.
 */
public final class t0_2 {
    public final NotificationManager b;

    public t0_2(Context context) {
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Posts the task's notification, tagged with its package, as id 1. */
    public void a(p0_2 task) {
        b.notify(task.packageName, 1, task.notification);
    }
}
