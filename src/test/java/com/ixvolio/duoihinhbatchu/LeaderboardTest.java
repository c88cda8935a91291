/*
 * Robolectric tests of the leaderboard screen reached from the main menu. Each test starts the
 * game against a fresh GameServer. Helpers open LeaderBoardActivity from the intent the menu
 * button fires, read its header texts, and lay out a tab's ListView at a fixed size so the drawn
 * rows can be read as "rank name". Logging in through the friends tab's dialog syncs the player
 * 100001 and four friends to the server and stores credentials through FacebookSessionHolder.
 * Later tests rely on that stored state to check score pushes, paging, rotation, a player the
 * server does not know, failed syncs and part-stored credentials.
 */
package com.ixvolio.duoihinhbatchu;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvolio.duoihinhbatchu.leaderboard.TopListFragment;
import com.ixvolio.duoihinhbatchu.leaderboard.models.TopUser;
import com.ixvolio.fpicoword.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.GameServer;
import testsupport.Host;
import unnamed.FacebookSessionHolder;
import unnamed.GlobalLeaderboardFragment;
import unnamed.PurchaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
	private GameServer server;
	/**
	 * The game's main screen, started in setUp; every leaderboard screen here is opened from its
	 * button.
	 */
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		server = Host.start();
		// A touch user: no row is selected, so only the rows on screen are drawn
		new Instrumentation().setInTouchMode(true);
		main = Host.startGame();
	}

	@After
	public void tearDown() {
		Host.stop();
	}

	/** Clicks the main menu's leaderboard button and starts the screen it asks for. */
	private LeaderBoardActivity openBoard() {
		main.findViewById(R.id.game_menu_btnLeaderboard).performClick();
		// Takes the intent the click queued and builds the activity from it, so the screen gets
		// whatever the menu put in that intent.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(LeaderBoardActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(LeaderBoardActivity.class, intent).setup().get();
	}

	private static String text(LeaderBoardActivity board, int id) {
		return ((TextView) board.findViewById(id)).getText().toString();
	}

	private static ListView list(LeaderBoardActivity board, boolean friends) {
		// Chooses the friends page or the global page of the screen and returns that fragment's
		// list.
		return (friends ? LeaderBoardActivity.getTopFriendsFragment(board)
				: LeaderBoardActivity.getTopAllFragment(board)).getTopListView();
	}

	/** The rows the list draws, as "rank name", after a layout of the given height. */
	private static List<String> rows(ListView list, int height) {
		// The list creates its child rows only during measure and layout, so this fixed
		// 480-pixel-wide pass of the given height decides how many rows exist; a taller height
		// draws more rows.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, height);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView rank = (TextView) row.findViewById(R.id.leader_board_item_txtRank);
			// Children without a rank text view are skipped, so only leaderboard rows are listed.
			if (rank != null) {
				rows.add(rank.getText() + " " + ((TextView) row.findViewById(R.id.leader_board_item_txtName)).getText());
			}
		}
		return rows;
	}

	private static int count(ListView list) {
		// Counts the adapter's items less its footers, so the loading footer is left out: 10 users
		// plus one footer gives 10. A list without an adapter counts 0.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	/** Opens the screen and rotates it: the new screen restores the old one's pages. */
	private LeaderBoardActivity openRotatedBoard() {
		main.findViewById(R.id.game_menu_btnLeaderboard).performClick();
		// recreate() destroys and rebuilds the activity as a rotation does, so the returned
		// instance is the rebuilt screen.
		return Robolectric.buildActivity(LeaderBoardActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().recreate().get();
	}

	/** The list of the page the pager shows at that position. */
	private static ListView shownList(LeaderBoardActivity board, int page) {
		// The tag "android:switcher:<pager id>:<position>" is the one FragmentPagerAdapter gives
		// the fragments it adds, so this finds the fragment the pager holds at that position;
		// position 1 is the friends page.
		return ((TopListFragment) board.getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.leaderboard_act_viewpager + ":" + page)).getTopListView();
	}

	private static AlertDialog loginDialog() throws Exception {
		// Polls until an alert dialog is showing and returns the latest one; an earlier dialog
		// that is no longer showing does not end the wait.
		Host.waitFor("the login dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Opens the screen, goes to the friends tab and logs in; returns once the friends page is listed. */
	private LeaderBoardActivity logIn() throws Exception {
		final LeaderBoardActivity board = openBoard();
		board.findViewById(R.id.leaderboard_act_btnBanbe).performClick();
		loginDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The count of 5 is the player plus the four friends the server lists for them.
		Host.waitFor("the friends page", () -> count(list(board, true)) == 5);
		return board;
	}

	@Test
	public void leaderboardButtonOpensTheScreenWithTheHeader() throws Exception {
		// Ruby is set on the shared PurchaseHelper before opening, so the header reads it when the
		// screen is built.
		PurchaseHelper.getInstance(main).ruby = 7;
		LeaderBoardActivity board = openBoard();
		assertEquals("Thông tin", text(board, R.id.leaderboard_act_txt_name));
		assertEquals("Level: 1", text(board, R.id.leaderboard_act_txt_level));
		assertEquals("Ruby: 7", text(board, R.id.leaderboard_act_txt_ruby));
		// Not logged in, the rank line is empty.
		assertEquals("", text(board, R.id.leaderboard_act_txt_rank));
		board.findViewById(R.id.leaderboard_act_btn_back).performClick();
		assertTrue(board.isFinishing());
	}

	@Test
	public void friendsTabAsksToLogInThenLoginSyncsAndListsFriendsByRank() throws Exception {
		final LeaderBoardActivity board = openBoard();
		board.findViewById(R.id.leaderboard_act_btnBanbe).performClick();
		final AlertDialog dialog = loginDialog();
		// Declining the login leaves the server without player 100001.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.waitFor("the dialog closed", () -> !dialog.isShowing());
		assertNull(server.getPlayer("100001"));
		// Not synced: the friends page asks for an empty id and drops the lone trailing entry
		Host.waitFor("the empty friends page", () -> list(board, true).getFooterViewsCount() == 0);
		assertEquals(0, count(list(board, true)));

		// Back to the global tab, then the pager moved to the friends page (as by a swipe) asks again
		board.findViewById(R.id.leaderboard_act_btnMoinoi).performClick();
		// Setting the pager's item directly reaches the friends page without the tab button, and
		// that too asks for login.
		LeaderBoardActivity.getViewPager(board).setCurrentItem(1);
		AlertDialog again = loginDialog();
		// Asking again builds a new dialog rather than reshowing the first.
		assertNotSame(dialog, again);
		again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.waitFor("the friends page", () -> count(list(board, true)) == 5);

		assertEquals(Arrays.asList("1 Phạm Quốc Bảo", "2 Trần Minh Anh", "3 Nguyễn Hoàng Nam", "4 Lê Thu Hà",
				"5 Người Chơi"), rows(list(board, true), 800));
		assertEquals("Người Chơi", text(board, R.id.leaderboard_act_txt_name));
		assertEquals("Hạng: 5", text(board, R.id.leaderboard_act_txt_rank));
		// Login sent the player's name and the four friend ids, in this order, to the server.
		GameServer.Player me = server.getPlayer("100001");
		assertEquals("Người Chơi", me.name);
		assertEquals(Arrays.asList("100002", "100003", "100004", "100005"), new ArrayList<String>(me.friends));
		// A fresh holder reading the stored preferences finds the user id and the flag that the
		// data reached the backend.
		FacebookSessionHolder saved = new FacebookSessionHolder(main);
		assertTrue(saved.loadPreferences() && saved.sendToBackend);
		assertEquals("100001", saved.userId);
	}

	@Test
	public void syncedScreenPushesTheScoreAndShowsEachTabsRank() throws Exception {
		// Logging in once and closing that screen leaves stored credentials, so the next screen
		// opened is already synced.
		logIn().finish();
		PurchaseHelper.getInstance(main).level = 20;
		PurchaseHelper.getInstance(main).ruby = 50;
		// Opening a synced screen pushes level and ruby, so the server shows 20 and 50 once the
		// global page has loaded.
		final LeaderBoardActivity board = openBoard();
		Host.waitFor("the global page", () -> count(list(board, false)) == 10);
		assertEquals(20, server.getPlayer("100001").level);
		assertEquals(50, server.getPlayer("100001").ruby);
		// A 2000-pixel layout draws all ten rows, so index 8 is the ninth-ranked row, which is the
		// player.
		List<String> rows = rows(list(board, false), 2000);
		assertEquals(Arrays.asList("1 Võ Thanh Tùng", "2 Bùi Văn Hải", "3 Đặng Ngọc Lan"), rows.subList(0, 3));
		assertEquals("9 Người Chơi", rows.get(8));
		assertEquals("Hạng: 9", text(board, R.id.leaderboard_act_txt_rank));

		board.findViewById(R.id.leaderboard_act_btnBanbe).performClick();
		Host.waitFor("the friends page", () -> count(list(board, true)) == 5);
		// The header rank follows the shown tab: 2 among friends and 9 globally, and switching
		// back restores the global rank at once.
		Host.waitFor("the friends rank", () -> "Hạng: 2".equals(text(board, R.id.leaderboard_act_txt_rank)));
		board.findViewById(R.id.leaderboard_act_btnMoinoi).performClick();
		assertEquals("Hạng: 9", text(board, R.id.leaderboard_act_txt_rank));
	}

	@Test
	public void scrollingToTheLastRowLoadsTheNextPageUntilTheListEnds() throws Exception {
		logIn().finish();
		final LeaderBoardActivity board = openBoard();
		final ListView global = list(board, false);
		Host.waitFor("the first page", () -> count(global) == 10);
		// One footer marks that another page may follow.
		assertEquals(1, global.getFooterViewsCount());
		// With only the top rows laid out, the last row is not drawn, and after settling the list
		// still holds ten items, so no page loaded early.
		rows(global, 300);
		Host.settle(300);
		assertEquals(10, count(global));

		// Selecting row 9 and laying out again draws the last row, which asks for the next page;
		// the footer goes once the server returns the last seven items, 17 in all.
		global.setSelection(9);
		rows(global, 300);
		Host.waitFor("the second page", () -> global.getFooterViewsCount() == 0);
		assertEquals(17, count(global));
		TopUser last = (TopUser) global.getItemAtPosition(16);
		assertEquals(16, last.getRank());
		assertEquals("Mai Xuân Trường", last.getName());
	}

	@Test
	public void returningToTheMainMenuPushesLevelAndRuby() throws Exception {
		logIn().finish();
		// Going to play and back to the menu sends the values changed on the play screen to the
		// server.
		main.findViewById(R.id.game_menu_btnPlay).performClick();
		Host.waitFor("the play screen", () -> Host.shown(main) instanceof PlayFragment);
		PurchaseHelper.getInstance(main).level = 6;
		PurchaseHelper.getInstance(main).ruby = 25;
		main.findViewById(R.id.play_fragment_btnBack).performClick();
		Host.waitFor("the pushed score", () -> server.getPlayer("100001").level == 6
				&& server.getPlayer("100001").ruby == 25);
	}

	// Rules: a rotated screen restores its pages, which load again for the new screen
	@Test
	public void rotatedScreenRestoresItsPagesBeforeAndAfterTheSync() throws Exception {
		final LeaderBoardActivity before = openRotatedBoard();
		// Before any login, the restored friends page still loads, comes back empty and drops its
		// footer.
		Host.waitFor("the empty friends page", () -> shownList(before, 1).getFooterViewsCount() == 0);
		before.finish();
		// Logging in between the two rotations shows the restored pages also load for a synced
		// player.
		logIn().finish();
		final LeaderBoardActivity after = openRotatedBoard();
		Host.waitFor("the global page", () -> count(shownList(after, 0)) == 10);
		Host.waitFor("the rank", () -> text(after, R.id.leaderboard_act_txt_rank).startsWith("Hạng: "));
	}

	// Rules: the trailing entry of an unknown player (rank -1) gives no rank, and a failed push is told
	@Test
	public void playerUnknownToTheServerGetsNoRankAndAFailedPushIsTold() throws Exception {
		logIn().finish();
		server = Host.start(); // a server that lost the player
		// The stored credentials still mark the player as synced, so opening the screen pushes the
		// score and the new server's refusal shows as a toast.
		final LeaderBoardActivity board = openBoard();
		Host.waitFor("the push error", () -> "Không thể cập nhật điểm".equals(ShadowToast.getTextOfLatestToast()));
		Host.waitFor("the global page", () -> count(list(board, false)) == 10);
		// With no rank for the player, neither tab shows one.
		assertEquals("", text(board, R.id.leaderboard_act_txt_rank));
		board.findViewById(R.id.leaderboard_act_btnBanbe).performClick();
		Host.waitFor("the empty friends page", () -> list(board, true).getFooterViewsCount() == 0);
		assertEquals(0, count(list(board, true)));
		assertEquals("", text(board, R.id.leaderboard_act_txt_rank));
	}

	// Rules: a failed sync keeps the Facebook data and is retried from it on the friends tab, without login
	@Test
	public void failedSyncIsToldAndRetriedFromTheStoredCredentials() throws Exception {
		final LeaderBoardActivity board = openBoard();
		// Stopping the host before login makes the sync's requests fail.
		Host.stop();
		board.findViewById(R.id.leaderboard_act_btnBanbe).performClick();
		loginDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.waitFor("the load error", () -> "Xảy ra lỗi khi tải".equals(ShadowToast.getTextOfLatestToast()));
		FacebookSessionHolder saved = new FacebookSessionHolder(main);
		// The Facebook data is kept but marked as not sent to the backend; that flag is what makes
		// the friends tab retry.
		assertTrue(saved.loadPreferences());
		assertFalse(saved.sendToBackend);

		server = Host.start();
		// Leaving and re-entering the friends tab starts the retry from the stored data.
		board.findViewById(R.id.leaderboard_act_btnMoinoi).performClick();
		board.findViewById(R.id.leaderboard_act_btnBanbe).performClick();
		Host.waitFor("the friends page", () -> count(list(board, true)) == 5);
		// The latest alert dialog is a progress dialog, not the login dialog, so no login was
		// asked.
		assertTrue("no login asked", ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		assertEquals(4, server.getPlayer("100001").friends.size());
	}

	// Rules: stored credentials count only with all four parts; else the player is not logged in
	@Test
	public void partStoredCredentialsLeaveThePlayerLoggedOut() throws Exception {
		// Writes these entries straight into the preferences file, with no login taking place.
		main.getSharedPreferences("2deb000gfgfd45343ds72_FBUT_PREFSNAME", 0).edit().putString("FID", "100001")
				.putString("FBINFO", "{\"id\":\"100001\"}").putString("NAME", "Người Chơi")
				.putBoolean("SENDBACKEND", true).commit();
		LeaderBoardActivity board = openBoard();
		assertEquals("Thông tin", text(board, R.id.leaderboard_act_txt_name));
		// The screen does not treat the player as logged in: the header keeps its default name and
		// the global page is not GlobalLeaderboardFragment.
		assertFalse(LeaderBoardActivity.getTopAllFragment(board) instanceof GlobalLeaderboardFragment);
		board.findViewById(R.id.leaderboard_act_btnBanbe).performClick();
		assertTrue(loginDialog().isShowing());
	}
}
