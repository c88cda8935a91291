package unnamed;

/**
 * The expanded text of a notification; NotificationBuilder turns it into the framework's
 * Notification.BigTextStyle.
 */
public final class BigTextStyle {
    public CharSequence bigText;
}
