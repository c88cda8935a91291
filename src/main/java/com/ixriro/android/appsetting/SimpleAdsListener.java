package com.ixriro.android.appsetting;

/**
 * An AdsListener that does nothing.
 */
public class SimpleAdsListener implements AdsListener {

	@Override
	public void onClickAds(String link) {
	}

	@Override
	public void onClickClose() {
	}
}
