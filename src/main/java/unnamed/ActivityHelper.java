package unnamed;

/**
 * Holds the app's analytics tracker, shared by the activities.
 */
public final class ActivityHelper {

	public AnalyticsTracker tracker;

	public ActivityHelper(AnalyticsTracker tracker) {
		this.tracker = tracker;
	}
}
