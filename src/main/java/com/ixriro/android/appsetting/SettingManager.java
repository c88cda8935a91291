package com.ixriro.android.appsetting;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import unnamed.AdUtils;

/**
 * Fetches the app setting from the server and keeps the last one in the preferences.
 */
public class SettingManager {

	private static final String PREFS_NAME = "com.ixriro.android.appsetting";

	private static final String KEY_SETTING = "app_setting";

	private final Context context;

	private final Gson gson = new Gson();

	private volatile AppSetting appSetting;

	public SettingManager(Context context) {
		this.context = context;
	}

	/**
	 * Reads the setting at url (a GET; blocks, so call it off the main thread). When the server can't be
	 * reached the setting held so far is kept and null is returned.
	 */
	public AppSetting getSettingFromServer(String url) {
		String json = AdUtils.send(url, null, null);
		AppSetting setting = json == null ? null : gson.fromJson(json, AppSetting.class);
		if (setting != null) {
			appSetting = setting;
		}
		return setting;
	}

	/**
	 * Keeps the setting held (if any) in the preferences, as JSON.
	 */
	public void saveAppSetting() {
		AppSetting setting = appSetting;
		if (setting == null) {
			return;
		}
		prefs().edit().putString(KEY_SETTING, gson.toJson(setting)).commit();
	}

	/**
	 * Takes the setting last saved; null (and nothing held) when none was saved.
	 */
	public AppSetting loadSavedAppSetting() {
		String json = prefs().getString(KEY_SETTING, null);
		AppSetting setting = null;
		if (json != null) {
			try {
				setting = gson.fromJson(json, AppSetting.class);
			} catch (Exception e) {
				setting = null;
			}
		}
		appSetting = setting;
		return setting;
	}

	public AppSetting getAppSetting() {
		return appSetting;
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
