/*
 * Sends a Game / UserAction / ActionStartGame analytics event through the app's tracker, then
 * shows the play screen; the click listener argument is not kept.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.MainActivity;
import com.google.analytics.tracking.android.GAUsage;

final class LogStartGameRunnable implements Runnable {

	private final MainActivity activity;
	
	LogStartGameRunnable(PlayButtonClickListener playButtonClickListener,
			MainActivity mainActivity) {
		this.activity = mainActivity;		
	}

	@Override
	public final void run() {
		AnalyticsTracker tracker = activity.getApp().analytics.tracker;

		GAUsage.getInstance().setUsage(GAUsage.Field.CONSTRUCT_EVENT);
		EventBuilder builder = new EventBuilder();
		// Keys are measurement-protocol parameters: hit type, then category, action, label and an
		// empty value.
		builder.set("&t", "event");

		builder.set("&ec", "Game");
		builder.set("&ea", "UserAction");
		builder.set("&el", "ActionStartGame");
		builder.set("&ev", null);
		tracker.send(builder.build());

		activity.showPlayScreen();
	}

}
