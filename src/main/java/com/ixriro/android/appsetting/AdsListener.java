package com.ixriro.android.appsetting;

/**
 * Told what the user does with an own (popup) ad: a click on the picture, with the ad's link, or on
 * the close button.
 */
public interface AdsListener {

	void onClickAds(String link);

	void onClickClose();
}
