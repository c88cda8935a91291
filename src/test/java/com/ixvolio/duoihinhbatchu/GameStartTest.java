/*
 * Robolectric tests of the game's start-up against the GameServer that Host hands out. Launching
 * MainActivity must leave QuestionApiClient holding the key the server issued for this device id,
 * give all three sounds an id, and show the main menu. When the server refuses the key, an error
 * dialog shows over the placeholder screen, and its positive button retries until the main menu
 * appears.
 */
package com.ixvolio.duoihinhbatchu;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.GameServer;
import testsupport.Host;
import unnamed.FragmentHelper;
import unnamed.QuestionApiClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	/**
	 * Reassigned in setUp before each test; tests flip its grantAccess flag to steer the key
	 * request.
	 */
	private GameServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.start();
	}

	@After
	public void tearDown() {
		Host.stop();
	}

	@Test
	public void startFetchesTheKeyLoadsSoundsAndShowsTheMainMenu() throws Exception {
		MainActivity activity = Host.startGame();
		String token = QuestionApiClient.getInstance().getToken();
		// The expected key is the one the server keeps for the client's own device id, so the
		// client stored exactly the server's answer.
		assertEquals(server.getAccessKey(QuestionApiClient.getInstance().getDeviceId()), token);
		assertTrue(token.length() > 0);
		FragmentHelper helper = FragmentHelper.getInstance(activity);
		// Each id must be non-zero, so each of the three sounds got an id.
		assertTrue(helper.clickSoundId != 0 && helper.winSoundId != 0 && helper.failSoundId != 0);
		assertTrue(Host.shown(activity) instanceof MainMenuFragment);
	}

	@Test
	public void refusedKeyShowsTheErrorDialogAndRetryReachesTheMainMenu() throws Exception {
		// Set before the activity is built, so the first key request made during start-up is
		// refused.
		server.grantAccess = false;
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.waitFor("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// While the error dialog shows, the screen stays on the placeholder fragment and not the
		// menu.
		assertTrue(Host.shown(activity) instanceof PlaceholderFragment);

		// Access is granted again before the retry click, so the repeated request succeeds and the
		// wait below can end on the main menu.
		server.grantAccess = true;
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.waitFor("the main menu", () -> Host.shown(activity) instanceof MainMenuFragment);
		assertNotNull(server.getAccessKey(QuestionApiClient.getInstance().getDeviceId()));
	}
}
