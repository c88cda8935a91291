package com.ixriro.android.appsetting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class Utils {

	/**
	 * Opens an app's store page. A url carrying "?id=" is opened as a market:// link (falling back
	 * to the url itself when no store app takes it); any other url is simply viewed.
	 */
	public static void showStoreApp(Activity activity, String url) {
		if (activity == null || url == null || url.length() == 0) {
			return;
		}
		int index = url.indexOf("?id=");
		if (index != -1) {
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details" + url.substring(index))));
				return;
			} catch (ActivityNotFoundException e) {
			}
		}
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
		}
	}
}
