/*
 * Calls the activity's super back-press handler both when an ad opens and when it closes, silently
 * discarding any exception.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.MainActivity;

public final class MainAdListener extends AdListenerBase {

	private MainActivity activity;
	
	public MainAdListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onAdClosed() {
		try {
			MainActivity.callSuperOnBackPressed(activity);
		}
		catch (Exception e) {
		}
	}

	@Override
	public final void onAdOpened() {
		try {
			MainActivity.callSuperOnBackPressed(activity);
		}
		catch (Exception e) {
		}
	}
}
