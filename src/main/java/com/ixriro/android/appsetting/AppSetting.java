package com.ixriro.android.appsetting;

/**
 * The app's setting as the server gives it (JSON, read with Gson): the game server's address
 * ("ip", host with an optional port), the update notice ("update", the newest version name), the ads
 * setting ("ads") and the Facebook setting ("fb").
 */
public class AppSetting {

	private String ip;

	private String update;

	private AdsSetting ads;

	private FacebookSetting fb;

	public String getIp() {
		return ip;
	}

	public String getUpdate() {
		return update;
	}

	public AdsSetting getAds() {
		return ads;
	}

	public FacebookSetting getFb() {
		return fb;
	}
}
