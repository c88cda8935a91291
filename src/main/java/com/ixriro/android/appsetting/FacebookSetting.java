package com.ixriro.android.appsetting;

/**
 * The "fb" part of the app setting: the fan page's address.
 */
public class FacebookSetting {

	private String page;

	public String getPage() {
		return page;
	}
}
