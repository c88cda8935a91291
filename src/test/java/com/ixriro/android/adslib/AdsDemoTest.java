/*
 * Robolectric tests of the ads library's demo activity against the local test host. Starting the
 * activity fetches an ad setting and saves it. The demo's button shows that setting's popup ad in
 * a dialog. Tapping the picture or the close button shows a toast, and the picture also opens the
 * ad's link as a market link. Without any setting the button shows a no-setting toast, and a
 * setting saved earlier still serves while the host is down.
 */
package com.ixriro.android.adslib;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.ixriro.android.appsetting.AppSetting;
import com.ixriro.android.appsetting.SettingManager;
import com.ixvolio.fpicoword.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsDemoTest {
	private static final String LINK = "https://play.google.com/store/apps/details?id=com.example.popupgame";

	@Before
	public void setUp() throws Exception {
		Host.start();
	}

	@After
	public void tearDown() {
		Host.stop();
	}

	private static AppSetting saved(MainActivity activity) {
		return new SettingManager(activity).loadSavedAppSetting();
	}

	/** Presses the demo's button and returns the popup ad's root layout. */
	private static ViewGroup showAd(MainActivity activity) {
		activity.findViewById(R.id.adslib_main_btn_popup).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		return (ViewGroup) dialog.findViewById(android.R.id.content);
	}

	/**
	 * Searches depth-first, testing each child before its descendants, and returns the first view
	 * of the given type, or null when there is none.
	 */
	private static View child(ViewGroup root, Class<?> type) {
		for (int i = 0; i < root.getChildCount(); i++) {
			View v = root.getChildAt(i);
			if (type.isInstance(v)) {
				return v;
			}
			if (v instanceof ViewGroup && child((ViewGroup) v, type) != null) {
				return child((ViewGroup) v, type);
			}
		}
		return null;
	}

	@Test
	public void startFetchesAndSavesTheSettingAndAdEventsShowTheirToasts() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The setting is fetched in the background, so the test waits until one is saved before
		// reading its popup link.
		Host.waitFor("the saved setting", () -> saved(activity) != null);
		assertEquals(LINK, saved(activity).getAds().getPopup().getLink());

		View picture = child(showAd(activity), ImageView.class);
		picture.performClick();
		assertEquals("Click ads" + LINK, ShadowToast.getTextOfLatestToast());
		// The ad's web store link is expected to open as a market link with the same app id.
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.example.popupgame", store.getDataString());

		child(showAd(activity), Button.class).performClick();
		Host.waitFor("the close toast", () -> "Click close".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void withoutASettingTheDemoSaysSoAndASavedOneServesWhileTheServerIsDown() throws Exception {
		// With the host stopped before any setting was ever saved, the button has nothing to show.
		Host.stop();
		MainActivity none = Robolectric.buildActivity(MainActivity.class).setup().get();
		none.findViewById(R.id.adslib_main_btn_popup).performClick();
		assertEquals(none.getString(R.string.adslib_no_setting), ShadowToast.getTextOfLatestToast());

		Host.start();
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.waitFor("the saved setting", () -> saved(first) != null);
		// Stopping the host after the first fetch leaves the third activity only the setting
		// stored by the second.
		Host.stop();
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		child(showAd(again), ImageView.class).performClick();
		assertEquals("Click ads" + LINK, ShadowToast.getTextOfLatestToast());
	}
}
