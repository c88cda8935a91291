/*
 * Robolectric tests of the main menu buttons and of the settings they depend on. setUp starts a
 * host server and each test starts the game itself. Helpers click a view in the shown fragment and
 * then idle the main looper so posted work runs, read QuestionApiClient's private static base URL
 * by reflection, and take the ACTION_VIEW intent an activity started. The first group checks what
 * each button does; the last two check how a settings server address becomes the base URL and how
 * store links become view intents.
 */
package com.ixvolio.duoihinhbatchu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.ixriro.android.appsetting.AdsSetting;
import com.ixriro.android.appsetting.SettingManager;
import com.ixriro.android.appsetting.Utils;
import com.ixvolio.fpicoword.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testsupport.Host;
import unnamed.FragmentHelper;
import unnamed.QuestionApiClient;
import unnamed.SettingLoadRunnable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Before
	public void setUp() throws Exception {
		Host.start();
	}

	@After
	public void tearDown() {
		Host.stop();
	}

	private static String baseUrl() throws Exception {
		// The field is private and static, so reflection reads it with a null target.
		Field field = QuestionApiClient.class.getDeclaredField("baseUrl");
		field.setAccessible(true);
		return (String) field.get(null);
	}

	private static void click(MainActivity activity, int id) {
		Host.shown(activity).getView().findViewById(id).performClick();
		// Clicks can post work to the main looper; idling runs it before the test looks at the
		// results.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Uri nextView(MainActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Fails unless the started activity is a view intent, then returns its data URI.
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getData();
	}

	// --- the jobs ---

	@Test
	public void startFetchesSavesAndAppliesTheSetting() throws Exception {
		// Presets a base URL that start-up must replace with the one from the fetched setting.
		QuestionApiClient.setBaseUrl("http://unset.example/");
		MainActivity activity = Host.startGame();
		assertEquals("quiz-api.example", new SettingManager(activity).loadSavedAppSetting().getIp());
		assertEquals("http://quiz-api.example/", baseUrl());
		AdsSetting ads = activity.getAdsSetting();
		// The activity's ads setting is the very object the app setting holds.
		assertSame(MainActivity.getAppSetting(activity).getAds(), ads);
		Host.waitFor("the exit ads", () -> ads.getInterstitial() != null && ads.getInterstitial().isLoaded()
				&& ads.isLoadedPopupVer());
	}

	@Test
	public void playSendsTheStartEventAndOpensThePlayScreen() throws Exception {
		MainActivity activity = Host.startGame();
		click(activity, R.id.game_menu_btnPlay);
		List<Map<String, String>> hits = new ArrayList<>(activity.getApp().analytics.tracker.hits);
		// Each tracker hit is a map of parameters, and the "&el" entry holds the event label.
		assertTrue(hits.stream().anyMatch(hit -> "ActionStartGame".equals(hit.get("&el"))));
		Host.waitFor("the play screen", () -> Host.shown(activity) instanceof PlayFragment);
	}

	@Test
	public void infoDialogClosesWithItsButton() throws Exception {
		MainActivity activity = Host.startGame();
		click(activity, R.id.game_menu_btnInfo);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.game_info_btnClose).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateYesOpensTheGamesStorePageAndNoDoesNothing() throws Exception {
		MainActivity activity = Host.startGame();
		click(activity, R.id.game_menu_btnRate);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Yes opens a market URI built from the game's package name.
		assertEquals("market://details?id=com.ixvolio.fpicoword", nextView(activity).toString());

		click(activity, R.id.game_menu_btnRate);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// No activity was started, so the No button leaves the store closed.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void moreGamesOpensTheSettingsLinkOrTheFixedOne() throws Exception {
		MainActivity activity = Host.startGame();
		click(activity, R.id.game_menu_btnMoreGames);
		assertEquals("market://details?id=com.example.moregames", nextView(activity).toString());

		// With the ads setting cleared, the button falls back to a fixed link.
		MainActivity.setAdsSetting(activity, null);
		click(activity, R.id.game_menu_btnMoreGames);
		assertEquals("market://details?id=chan.danhbai.dist1&referrer=cpid=348", nextView(activity).toString());
	}

	@Test
	public void soundToggleIsSavedShownAndSilencesThePlayScreen() throws Exception {
		MainActivity activity = Host.startGame();
		FragmentHelper helper = FragmentHelper.getInstance(activity);
		ShadowSoundPool pool = shadowOf(helper.soundPool);
		// Tells the pool the click sound finished loading before the button is clicked.
		pool.notifyResourceLoaded(R.raw.button_click, true);
		View button = Host.shown(activity).getView().findViewById(R.id.game_menu_btnSound);
		// The drawable shows the opposite of the state: with sound on it shows the off image, and
		// after the click, which turns sound off, it shows the on image.
		assertEquals(R.drawable.btn_sound_off, shadowOf(button.getBackground()).getCreatedFromResId());

		button.performClick();
		// The toggle's own click still plays its sound.
		assertTrue(pool.wasResourcePlayed(R.raw.button_click));
		assertEquals(R.drawable.btn_sound_on, shadowOf(button.getBackground()).getCreatedFromResId());
		assertFalse(activity.getSharedPreferences("batchu_sound_setting", 0).getBoolean("SOUND_ENABLED", true));

		click(activity, R.id.game_menu_btnPlay);
		Host.waitFor("the play screen", () -> Host.shown(activity) instanceof PlayFragment);
		// With sound off, the play screen's back button plays no click.
		pool.clearPlayed();
		activity.findViewById(R.id.play_fragment_btnBack).performClick();
		assertFalse(pool.wasResourcePlayed(R.raw.button_click));
	}

	@Test
	public void fanpageOpensTheSettingsPageOrTheDefaultAndHomeGoesBack() throws Exception {
		MainActivity activity = Host.startGame();
		click(activity, R.id.game_menu_btnFanpage);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FanpageActivity.class.getName(), intent.getComponent().getClassName());
		FanpageActivity fanpage = Robolectric.buildActivity(FanpageActivity.class, intent).setup().get();
		WebView web = (WebView) fanpage.findViewById(R.id.act_fanpage_webview);
		assertEquals("https://www.facebook.com/example.quizpage", shadowOf(web).getLastLoadedUrl());
		// The home item finishes the fanpage screen.
		assertTrue(fanpage.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(fanpage.isFinishing());

		// Without the app setting, the default page URL is passed in the intent extra.
		MainActivity.setAppSetting(activity, null);
		click(activity, R.id.game_menu_btnFanpage);
		assertEquals("https://www.facebook.com/example.fanpage",
				shadowOf(activity).getNextStartedActivity().getStringExtra("batchu_fanpage_fb_url"));
	}

	@Test
	public void backShowsTheExitAdAndLeavesAfterItOrAtOnceWithoutOne() throws Exception {
		MainActivity first = Host.startGame();
		Host.waitFor("the interstitial", () -> first.getAdsSetting().getInterstitial() != null
				&& first.getAdsSetting().getInterstitial().isLoaded());
		// With a loaded interstitial, back shows it and the activity finishes only once it is
		// dismissed.
		first.onBackPressed();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		ad.dismiss();
		idle();
		assertTrue(first.isFinishing());

		MainActivity second = Host.startGame();
		AdsSetting ads = second.getAdsSetting();
		Host.waitFor("the exit ads", () -> ads.getInterstitial() != null && ads.getInterstitial().isLoaded()
				&& ads.isLoadedPopupVer());
		ads.showInterstitial(second); // the interstitial is used up in play
		ShadowDialog.getLatestDialog().dismiss();
		// With the interstitial spent, back shows the popup ad instead, and the activity stays
		// until the popup is cancelled.
		second.onBackPressed();
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		assertFalse(second.isFinishing());
		popup.cancel();
		idle();
		assertTrue(second.isFinishing());

		MainActivity third = Host.startGame();
		MainActivity.setAdsSetting(third, null);
		// With no ads setting, back finishes at once.
		third.onBackPressed();
		assertTrue(third.isFinishing());
	}

	// --- the rules ---

	@Test
	public void serverAddressGetsSchemeAndSlashAndAnEmptyOneGivesTheDefault() throws Exception {
		MainActivity activity = Host.startGame();
		String[][] cases = { { "http-no-slash", "http://10.0.0.7:8080/" },
				{ "https-slash", "https://quiz-api.example/v2/" }, { "empty", "http://game-server.example/" } };
		for (String[] c : cases) {
			// A server is started for each case because the previous case stopped it.
			Host.start();
			SettingManager manager = new SettingManager(activity);
			manager.getSettingFromServer("http://settings.example/menutest/" + c[0] + ".json");
			Host.stop(); // the runnable's fetch fails, so it goes on with the setting held
			// run() is called on the test thread, so the base URL is already set when it returns.
			new SettingLoadRunnable(activity, manager).run();
			assertEquals(c[0], c[1], baseUrl());
		}
		assertNull(activity.getAdsSetting());
	}

	@Test
	public void storeLinksOpenTheMarketForAnAppIdAndOthersAsTheyAre() throws Exception {
		MainActivity activity = Host.startGame();
		Utils.showStoreApp(activity, "https://play.google.com/store/apps/details?id=a.b&hl=vi");
		assertEquals("market://details?id=a.b&hl=vi", nextView(activity).toString());
		Utils.showStoreApp(activity, "https://example.com/games");
		assertEquals("https://example.com/games", nextView(activity).toString());
		Utils.showStoreApp(activity, "");
		Utils.showStoreApp(activity, null);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
