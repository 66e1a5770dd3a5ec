package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * Builds notifications in the way NotificationCompat.Builder does: callers fill the template
 * notification (icon, ticker, content view, flags), the priority and optionally a content view and
 * intent, then build() makes a new Notification on the given channel from them each time.
 */
public class NotificationBuilder {

    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** Template of the built notifications. */
    public final Notification notification = new Notification();
    public int priority;
    /** When set, replaces the template's content view. */
    public RemoteViews contentView;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts text to at most 5120 characters; null stays null. */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView)
                .setTicker(notification.tickerText)
                .setDeleteIntent(notification.deleteIntent)
                .setContentIntent(contentIntent != null ? contentIntent : notification.contentIntent)
                .setPriority(priority);
        Notification built = builder.build();
        built.flags |= notification.flags;
        if (contentView != null) {
            built.contentView = contentView;
        }
        return built;
    }
}
