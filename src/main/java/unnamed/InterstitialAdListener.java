/*
 * Requests a fresh interstitial ad from the fragment's ad settings whenever an ad opens or closes,
 * using the fragment's activity.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.PlayFragment;

public final class InterstitialAdListener extends AdListenerBase {
	private PlayFragment fragment;

	public InterstitialAdListener(PlayFragment f) {
		fragment = f;
	}

	@Override
	public void onAdClosed() {
		PlayFragment.getAdsSetting(fragment).loadInterstitial(fragment.mainActivity);
	}

	@Override
	public void onAdOpened() {
		PlayFragment.getAdsSetting(fragment).loadInterstitial(fragment.mainActivity);
	}
}
