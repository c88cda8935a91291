/*
 * Builds and posts notifications in three variants with the same steps: small icon from iconResId,
 * the title, and the content as both the collapsed text and the big-text style. They differ only
 * in the tap action: none, a given activity intent, or an intent derived from a link. Each call
 * fetches the NotificationManager from the context into a static field before notifying.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class NotificationUtil {
    /**
     * Read on each call, so changing it affects only later notifications.
     */
    public static int iconResId = 0;
    private static NotificationManager notificationManager;


    /**
     * No content intent and no auto-cancel: tapping opens nothing and the notification stays until
     * dismissed.
     */
    public static void showNotification(Context context, int notificationId, String title, String content) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationBuilder builder = new NotificationBuilder(context).setSmallIcon(iconResId);
        builder.title = title;
        BigTextStyle style = new BigTextStyle();
        style.bigText = content;
        builder = builder.setStyle(style);
        builder.text = content;
        // Reusing an id replaces the notification already shown under it.
        notificationManager.notify(notificationId, builder.build());
    }

    public static void showNotification(Context context, int notificationId, String title, String content, Intent intent) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationBuilder builder = new NotificationBuilder(context).setSmallIcon(iconResId);
        builder.title = title;
        BigTextStyle style = new BigTextStyle();
        style.bigText = content;
        builder = builder.setStyle(style);
        builder.text = content;
        // Request code 0: an equal intent already pending is updated with this one's extras.
        builder.contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Auto-cancel removes the notification once it is tapped.
        builder.setAutoCancel(true);
        notificationManager.notify(notificationId, builder.build());
    }

    public static void showNotification(Context context, int notificationId, String title, String content, String url) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = null;
        if (url.startsWith("market")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // Web links carrying an "?id=" query are opened as market:// links
            int index = url.indexOf("?id=");
            // A query whose first parameter is not id has no "?id=", so the web link opens
            // unchanged.
            if (index == -1) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details" + url.substring(index)));
            }
        }
        NotificationBuilder builder = new NotificationBuilder(context).setSmallIcon(iconResId);
        builder.title = title;
        BigTextStyle style = new BigTextStyle();
        style.bigText = content;
        builder = builder.setStyle(style);
        builder.text = content;
        // Any other link opens nothing.
        if (intent != null) {
            builder.contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setAutoCancel(true);
        notificationManager.notify(notificationId, builder.build());
    }
}
