// Stand-in for the AdMob SDK's ad listener (com.google.android.gms.ads.AdListener): the events an
// interstitial reports. Both default to doing nothing.
package unnamed;

public abstract class AdListenerBase {

	public void onAdClosed() {
	}

	public void onAdOpened() {
	}
}
