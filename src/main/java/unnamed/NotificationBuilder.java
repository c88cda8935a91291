/*
 * Values set through the chained setters or the public fields are only copied into a framework
 * Notification.Builder when build() runs, so the builder can be filled in any order and built more
 * than once. On API 26 and later build() also makes sure the default channel exists and attaches
 * it; on older versions no channel is set.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Collects what NotificationUtil sets and builds it with the framework's Notification.Builder.
 */
public final class NotificationBuilder {
    /**
     * Every notification built here goes to this one channel; the channel name and importance
     * given when it is made apply only the first time, since an existing channel is reused as
     * found.
     */
    static final String CHANNEL_ID = "default";

    private final Context context;
    private int smallIcon;
    private BigTextStyle style;
    private boolean autoCancel;
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    public NotificationBuilder setSmallIcon(int icon) {
        this.smallIcon = icon;
        return this;
    }

    public NotificationBuilder setStyle(BigTextStyle style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /**
     * Each call makes a fresh framework builder, so nothing from an earlier build carries over
     * except what this object still holds.
     */
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(this.context);
        // From API 26 on a notification needs a channel: one default channel, made on first use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder.setChannelId(CHANNEL_ID);
        }
        builder.setSmallIcon(this.smallIcon);
        builder.setContentTitle(this.title);
        builder.setContentText(this.text);
        builder.setContentIntent(this.contentIntent);
        builder.setAutoCancel(this.autoCancel);
        // Without a style the notification shows only its one-line text; with one, its bigText
        // becomes the expanded text.
        if (this.style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(this.style.bigText));
        }
        return builder.build();
    }
}
