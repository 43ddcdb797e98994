package a0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

/**
 * Builds a notification for a channel. P holds the small icon; s and t are the progress maximum
 * and value, u marks it indeterminate; m is the priority, B the category, Q alerts only once; e is
 * the title, g the content intent and b the actions.
 */
public final class v_2 {
    private final Context context;
    private final String channelId;
    public final Notification P = new Notification();
    public int s;
    public int t;
    public boolean u;
    public int m;
    public String B;
    public boolean Q;
    public CharSequence e;
    public PendingIntent g;
    public final ArrayList<t_2> b = new ArrayList<>();

    public v_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Sets or clears one of Notification's FLAG_ bits. */
    public void d(int flag, boolean on) {
        P.flags = on ? P.flags | flag : P.flags & ~flag;
    }

    /** The text, cut to the 5120 characters a notification keeps. */
    public static CharSequence c(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(P.icon).setContentTitle(e).setContentIntent(g).setProgress(s, t, u)
                .setPriority(m).setCategory(B).setOnlyAlertOnce(Q)
                .setOngoing((P.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        for (t_2 action : b) {
            builder.addAction(new Notification.Action.Builder(action.icon, action.title, action.intent).build());
        }
        return builder.build();
    }
}
