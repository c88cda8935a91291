package com.ixriro.android.appsetting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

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
	 * Reads the setting at url (a GET; blocks, so call it off the main thread). On any failure the
	 * setting held so far is kept and null is returned.
	 */
	public AppSetting getSettingFromServer(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			AppSetting setting = gson.fromJson(out.toString("UTF-8"), AppSetting.class);
			if (setting != null) {
				appSetting = setting;
			}
			return setting;
		} catch (Exception e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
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
