/*
 * Treats both an ad click and the close button as a back press by calling the activity's super
 * back-press handler. Any exception is silently discarded, and the clicked link is ignored.
 */
package unnamed;

import com.ixriro.android.appsetting.AdsListener;
import com.ixvolio.duoihinhbatchu.MainActivity;

public final class MainAdsCloseListener implements AdsListener {

	private MainActivity activity;
	
	public MainAdsCloseListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClickAds(String link) {
		try {
			MainActivity.callSuperOnBackPressed(activity);
		}
		catch (Exception e) {
		}

	}

	@Override
	public final void onClickClose() {
		try {
			MainActivity.callSuperOnBackPressed(activity);
		}
		catch (Exception e) {
		}

	}

}
