package com.ixvolio.duoihinhbatchu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.ixriro.android.appsetting.AdsSetting;
import com.ixriro.android.appsetting.AppSetting;
import com.ixriro.android.appsetting.SettingManager;
import com.ixvolio.fpicoword.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import unnamed.ActivityHelper;
import unnamed.AnalyticsTracker;
import unnamed.MainAdListener;
import unnamed.MainAdsCloseListener;
import unnamed.SettingLoadRunnable;

/**
 * The game's screen: the splash (PlaceholderFragment) while the access key is fetched, then the
 * main menu and the play screen. The app setting is fetched on a background thread, which sets it
 * here through the static accessors and then prepares the ads shown when leaving.
 */
public class MainActivity extends FragmentActivity {

	private static final String TRACKING_ID = "UA-00000000-1";

	private volatile AppSetting appSetting;
	private volatile String updateSetting;
	private volatile AdsSetting adsSetting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_main_activity);

		ImageLoader imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration
					.createDefault(getApplicationContext()));
		}

		GameApplication app = getApp();
		if (app.analytics == null) {
			app.analytics = new ActivityHelper(new AnalyticsTracker(TRACKING_ID));
		}

		new Thread(new SettingLoadRunnable(this, new SettingManager(this)))
				.start();
		startService(new Intent(this, MySecService.class));

		if (savedInstanceState == null) {
			showFragment(new PlaceholderFragment());
		}
	}

	private void showFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.game_main_container, fragment)
				.commitAllowingStateLoss();
	}

	public void showMainMenu() {
		showFragment(new MainMenuFragment());
	}

	public void showPlayScreen() {
		showFragment(new PlayFragment());
	}

	public int getScreenWidth() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	public int getScreenHeight() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}

	public ActivityHelper getSharedHelper() {
		return getApp().analytics;
	}

	public AdsSetting getAdsSetting() {
		return adsSetting;
	}

	public GameApplication getApp() {
		return (GameApplication) getApplication();
	}

	public static void setAppSetting(MainActivity activity, AppSetting appSetting) {
		activity.appSetting = appSetting;
	}

	public static AppSetting getAppSetting(MainActivity activity) {
		return activity.appSetting;
	}

	public static void setUpdateSetting(MainActivity activity, String updateSetting) {
		activity.updateSetting = updateSetting;
	}

	public static void setAdsSetting(MainActivity activity, AdsSetting adsSetting) {
		activity.adsSetting = adsSetting;
	}

	/**
	 * Starts loading the exit ads (the interstitial and the popup). May be called from any thread.
	 */
	public static void callSetupAds(final MainActivity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdsSetting ads = activity.adsSetting;
				if (ads != null) {
					ads.loadInterstitial(activity);
					ads.loadBitmapPopupVer();
				}
			}
		});
	}

	public static void callSuperOnBackPressed(MainActivity activity) {
		activity.goBack();
	}

	private void goBack() {
		super.onBackPressed();
	}

	/**
	 * Leaving shows an ad first when one is ready (the interstitial, else the popup); its listener
	 * then goes back. Without a ready ad it goes back at once.
	 */
	@Override
	public void onBackPressed() {
		AdsSetting ads = adsSetting;
		if (ads != null && ads.getInterstitial() != null
				&& ads.getInterstitial().isLoaded()) {
			ads.getInterstitial().setAdListener(new MainAdListener(this));
			ads.showInterstitial(this);
		}
		else if (ads != null && ads.isLoadedPopupVer()) {
			ads.showPopup(AdsSetting.Orientation.VERTICAL, this,
					new MainAdsCloseListener(this));
		}
		else {
			super.onBackPressed();
		}
	}
}
