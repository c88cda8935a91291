/*
 * Demo screen: the saved setting is loaded first and a fetch then runs on its own thread with the
 * same SettingManager. The popup button reads whatever setting that manager holds at the moment of
 * the click.
 */
package com.ixriro.android.adslib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ixriro.android.appsetting.AdsSetting;
import com.ixriro.android.appsetting.AdsSetting.Orientation;
import com.ixriro.android.appsetting.AppSetting;
import com.ixriro.android.appsetting.SettingManager;
import com.ixvolio.fpicoword.R;

import unnamed.AdsToastListener;
import unnamed.SettingFetchTask;

/**
 * Demo of the settings-and-ads library: fetches the setting (starting from the saved one) and shows
 * its popup ad, whose clicks are told in toasts.
 */
public class MainActivity extends Activity {

	private SettingManager settingManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adslib_main);

		settingManager = new SettingManager(this);
		// The saved setting is loaded before the fetch thread starts, so the button has a setting
		// to use before any fetch ends. If nothing was saved, the held setting is null until
		// something replaces it.
		settingManager.loadSavedAppSetting();
		new Thread(new SettingFetchTask(this, settingManager)).start();

		Button popupButton = (Button) findViewById(R.id.adslib_main_btn_popup);
		popupButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopupAds();
			}
		});
	}

	private void showPopupAds() {
		// The setting is null when nothing was saved and no fetch has set one yet, and its ads
		// part may also be missing; either case shows the no-setting toast.
		AppSetting appSetting = settingManager.getAppSetting();
		AdsSetting adsSetting = appSetting != null ? appSetting.getAds() : null;
		if (adsSetting == null) {
			Toast.makeText(this, R.string.adslib_no_setting, Toast.LENGTH_SHORT).show();
			return;
		}
		// The picture is made on the main thread at the first click. showPopup does nothing while
		// it is missing.
		if (!adsSetting.isLoadedPopupVer()) {
			adsSetting.loadBitmapPopupVer();
		}
		// showPopup also returns without showing anything if this activity is finishing.
		adsSetting.showPopup(Orientation.VERTICAL, this, new AdsToastListener(this));
	}
}
