/*
 * Robolectric tests of PlayFragment, reached from the main menu's play button, driven by the
 * questions and images the host server serves for each level. Helpers wait for a question and its
 * image or an error dialog, tap the choice buttons of the two ListCharView rows to spell an
 * answer, read answer rows as strings where a space is an empty box, and press dialog buttons then
 * idle the looper. PurchaseHelper holds the level, question number and ruby that tests set before
 * playing and check afterwards. The first group covers what the screen does; the last covers the
 * rules behind answering, hints, sound and popup ads.
 */
package com.ixvolio.duoihinhbatchu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.Request;
import com.facebook.Session;
import com.google.gson.Gson;
import com.ixriro.android.appsetting.AdsSetting;
import com.ixvolio.duoihinhbatchu.views.ListCharView;
import com.ixvolio.fpicoword.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubs.GameServer;
import testsupport.Host;
import unnamed.FragmentHelper;
import unnamed.ImageCache;
import unnamed.PurchaseHelper;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The play screen, from the main menu's play button, on the stand-in server's questions. */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {
	/**
	 * Text colours the answer boxes take after a right or a wrong full answer.
	 */
	private static final int RIGHT = Color.rgb(46, 125, 50), WRONG = Color.rgb(198, 40, 40);
	private GameServer server;
	private MainActivity activity;
	private PlayFragment f;
	/**
	 * The shared PurchaseHelper; tests change its level and question number before play() to
	 * choose the first question.
	 */
	private PurchaseHelper progress;

	@Before
	public void setUp() throws Exception {
		server = Host.start();
		// Empties the Facebook Request class's list of uploaded photos, so the share test counts
		// only its own upload.
		Request.uploadedPhotos.clear();
		activity = Host.startGame();
		// Clears the image loader's memory cache, so an image shown by an earlier test cannot
		// satisfy this test's wait.
		ImageLoader.getInstance().clearMemoryCache();
		progress = PurchaseHelper.getInstance(activity);
	}

	@After
	public void tearDown() {
		Host.stop();
	}

	/** Presses play and waits for the question and its image (or an error dialog). */
	private void play() throws Exception {
		click(R.id.game_menu_btnPlay);
		Host.waitFor("the play screen", () -> Host.shown(activity) instanceof PlayFragment);
		f = (PlayFragment) Host.shown(activity);
		// Both waits also end when an error dialog shows, so tests of failing loads do not hang.
		Host.waitFor("the question", () -> PlayFragment.getQuestion(f) != null || dialog() != null);
		Host.waitFor("the image", () -> image() == View.VISIBLE || dialog() != null);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private int image() {
		return PlayFragment.getQuestionImage(f).getVisibility();
	}

	private AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Returns only a dialog that is showing, so a dismissed earlier one reads as none.
		return d != null && d.isShowing() ? d : null;
	}

	private void press(int which) {
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String row1() {
		return PlayFragment.getAnswerView1(f).getChars();
	}

	private String choices() {
		return ((ListCharView) activity.findViewById(R.id.play_fg_listcharviewAnswer1)).getChars()
				+ ((ListCharView) activity.findViewById(R.id.play_fg_listcharviewAnswer2)).getChars();
	}

	/** Taps the first choice box showing each letter. */
	private void answer(String letters) {
		// For each letter, scans row 1 then row 2, boxes 0 to 6, and taps the first visible choice
		// with that letter; a letter with no such choice fails the test. For "CO" it taps the
		// first C, then the first O.
		next: for (char c : letters.toCharArray()) {
			for (int id : new int[] { R.id.play_fg_listcharviewAnswer1, R.id.play_fg_listcharviewAnswer2 })
				for (int i = 0; i < 7; i++) {
					Button b = ((ListCharView) activity.findViewById(id)).getCharButton(i);
					if (b.getVisibility() == View.VISIBLE && b.getText().charAt(0) == c) {
						b.performClick();
						continue next;
					}
				}
			throw new AssertionError("no choice " + c);
		}
	}

	private Button box(int i) {
		return PlayFragment.getAnswerView1(f).getCharButton(i);
	}

	private ShadowSoundPool sounds(int loaded) {
		ShadowSoundPool pool = shadowOf(FragmentHelper.getInstance(activity).soundPool);
		// Tells the pool the given sound has loaded, then returns the pool so the test can check
		// what was played.
		pool.notifyResourceLoaded(loaded, true);
		return pool;
	}

	private void nextQuestion(int level) throws Exception {
		// The next question comes a second after a right answer, so the clock is moved on a second
		// before waiting for it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Host.waitFor("question " + level, () -> PlayFragment.getQuestion(f).getLevel() == level);
	}

	private boolean popupShown() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Alert dialogs are excluded, so only the popup ad counts.
		return d != null && d.isShowing() && !(d instanceof AlertDialog);
	}

	// ---- the jobs

	@Test
	public void firstQuestionShowsItsImageAndRows() throws Exception {
		play();
		assertEquals(View.VISIBLE, image());
		assertEquals("CONMEO", PlayFragment.getQuestion(f).getAnswerKdNotSpace());
		// CONMEO has six letters, so row 1 shows six empty boxes and row 2 is hidden.
		assertEquals("      ", row1());
		assertEquals(View.INVISIBLE, PlayFragment.getAnswerView2(f).getVisibility());
		// The two rows offer 14 choices, seven each.
		assertEquals(14, choices().replace(" ", "").length());
		assertEquals("1", text(R.id.play_fragment_txtLevel));
		assertEquals("100", text(R.id.play_fragment_txtRuby));
	}

	@Test
	public void tappingChoicesFillsBoxesAndTappingABoxGivesItsLetterBack() throws Exception {
		play();
		String before = choices();
		answer("CO");
		assertEquals("CO    ", row1());
		assertEquals(12, choices().replace(" ", "").length());
		box(0).performClick();
		assertEquals(" O    ", row1());
		box(1).performClick();
		assertEquals(before, choices());
	}

	@Test
	public void rightAnswerScoresSavesTimesAndShowsTheNextQuestionASecondLater() throws Exception {
		play();
		ShadowSoundPool pool = sounds(R.raw.button_win);
		answer("CONME");
		// Boxes stay black until the row is full.
		assertEquals(Color.BLACK, box(0).getCurrentTextColor());
		answer("O");
		assertEquals(RIGHT, box(0).getCurrentTextColor());
		assertTrue(pool.wasResourcePlayed(R.raw.button_win));
		// Clearing the singleton and asking again builds a fresh PurchaseHelper, which proves the
		// win was saved: level 2, question 2 and ruby 100 plus 4.
		Field field = PurchaseHelper.class.getDeclaredField("instance");
		field.setAccessible(true);
		field.set(null, null);
		PurchaseHelper saved = PurchaseHelper.getInstance(activity);
		assertEquals("2 2 104", saved.level + " " + saved.questionNumber + " " + saved.ruby);
		List<Map<String, String>> hits = activity.getSharedHelper().tracker.hits;
		// The last tracker hit is a timing hit with value 1.
		assertEquals("timing 1", hits.get(hits.size() - 1).get("&t") + " " + hits.get(hits.size() - 1).get("&utv"));

		// At 999 ms the first question is still shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertEquals(1, PlayFragment.getQuestion(f).getLevel());
		nextQuestion(2);
		assertEquals("BANHMI", PlayFragment.getQuestion(f).getAnswerKdNotSpace());
		assertEquals("2", text(R.id.play_fragment_txtLevel));
		assertEquals("104", text(R.id.play_fragment_txtRuby));
	}

	@Test
	public void wrongFullAnswerShowsWrongAndPlaysTheWrongSound() throws Exception {
		play();
		ShadowSoundPool pool = sounds(R.raw.fail);
		answer("CONMO");
		// No sound plays until the row is full.
		assertFalse(pool.wasResourcePlayed(R.raw.fail));
		answer("E");
		assertEquals(WRONG, box(0).getCurrentTextColor());
		assertTrue(pool.wasResourcePlayed(R.raw.fail));
		// A wrong answer leaves the level at 1.
		assertEquals(1, progress.level);
	}

	@Test
	public void hintRevealsALetterForTwentyRuby() throws Exception {
		play();
		click(R.id.play_fragment_btnHelp);
		// After the hint is accepted, tapping a box fills it with its right letter: box 2 of
		// CONMEO gets N, one choice leaves the pool and 20 ruby are taken.
		press(BUTTON_POSITIVE);
		box(2).performClick();
		assertEquals("  N   ", row1());
		assertEquals(13, choices().replace(" ", "").length());
		assertEquals("80", text(R.id.play_fragment_txtRuby));
		assertEquals(80, progress.ruby);
		box(2).performClick();
		// Tapping a hint box again only shows a toast.
		assertEquals("Đó là ô gợi ý cho bạn", ShadowToast.getTextOfLatestToast());
		answer("C");
		assertEquals("C N   ", row1());
	}

	@Test
	public void cancelledHintCostsNothingAndTooLittleRubyOnlyInforms() throws Exception {
		play();
		click(R.id.play_fragment_btnHelp);
		// A declined hint arms nothing, so the tap on empty box 0 changes nothing.
		press(BUTTON_NEGATIVE);
		box(0).performClick();
		click(R.id.play_fragment_btnHelp);
		press(BUTTON_POSITIVE);
		// Tapping a choice while a hint is pending cancels the hint with a toast and places C in
		// box 0, which the next tap gives back; ruby stays at 100.
		answer("C");
		assertEquals("Hủy trợ giúp", ShadowToast.getTextOfLatestToast());
		box(0).performClick();
		assertEquals("      ", row1());
		assertEquals(100, progress.ruby);

		progress.ruby = 19;
		click(R.id.play_fragment_btnHelp);
		// With 19 ruby, one short of the price, the dialog hides its negative button and only
		// informs; accepting it charges nothing and arms no hint.
		assertEquals(View.GONE, dialog().getButton(BUTTON_NEGATIVE).getVisibility());
		press(BUTTON_POSITIVE);
		box(0).performClick();
		assertEquals("      ", row1());
		assertEquals(19, progress.ruby);
	}

	@Test
	public void missingQuestionShowsTheErrorDialogAndRetryLoadsIt() throws Exception {
		// Level and question number are set together; the server serves no question 9, so the load
		// fails.
		progress.level = progress.questionNumber = 9;
		play();
		assertNull(PlayFragment.getQuestion(f));
		assertEquals("Không thể tải câu hỏi.", shadowOf(dialog()).getMessage());
		// An existing question is set before the retry, so the retry loads question 8.
		progress.level = progress.questionNumber = 8;
		press(BUTTON_POSITIVE);
		Host.waitFor("question 8", () -> PlayFragment.getQuestion(f) != null);
		assertEquals("DONGHOBAOTHUC", PlayFragment.getQuestion(f).getAnswerKdNotSpace());
	}

	@Test
	public void failedImageShowsTheErrorDialogAndRetryShowsIt() throws Exception {
		// With this server flag set, image requests fail and the image stays invisible.
		server.failImages = true;
		play();
		Host.waitFor("the image error", () -> dialog() != null);
		assertEquals("Không thể tải ảnh.", shadowOf(dialog()).getMessage());
		assertEquals(View.INVISIBLE, image());
		server.failImages = false;
		press(BUTTON_POSITIVE);
		Host.waitFor("the image", () -> image() == View.VISIBLE);
	}

	@Test
	public void nextTwoQuestionsAndImagesAreFetchedInTheBackground() throws Exception {
		play();
		ImageCache cache = PlayFragment.getQuestionCache(f);
		// Questions and images are fetched two ahead: at question 1 the cache holds 2 and 3 but
		// not 4, and at question 2 it gains 4 but not 5.
		Host.waitFor("questions 2 and 3", () -> cache.getBitmap(2) != null && cache.getBitmap(3) != null);
		assertEquals("HOAHONG", cache.getQuestion(3).getAnswerKdNotSpace());
		assertNull(cache.getQuestion(4));
		answer("CONMEO");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, PlayFragment.getQuestion(f).getLevel());
		assertEquals(View.VISIBLE, image());
		Host.waitFor("question 4", () -> cache.getBitmap(4) != null);
		assertNull(cache.getQuestion(5));
	}

	@Test
	public void backReturnsToTheMainMenu() throws Exception {
		play();
		click(R.id.play_fragment_btnBack);
		Host.waitFor("the main menu", () -> Host.shown(activity) instanceof MainMenuFragment);
	}

	@Test
	public void shareAsksForTheAppWithoutPermissionAndUploadsWithIt() throws Exception {
		play();
		click(R.id.play_fragment_btnFbShare);
		assertEquals("Bạn cần cài đặt ứng dụng Facebook để chia sẻ.", ShadowToast.getTextOfLatestToast());
		// An open session with publish permission lets the share upload instead of asking for the
		// app.
		Session session = Session.openActiveSession(activity, true, null);
		session.requestNewPublishPermissions(new Session.NewPermissionsRequest(activity, "publish_actions"));
		Host.waitFor("the permission", () -> session.getPermissions().contains("publish_actions"));
		click(R.id.play_fragment_btnFbShare);
		Host.waitFor("the upload", () -> "Đã chia sẻ".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, Request.uploadedPhotos.size());
		// The uploaded photo is as wide as the play screen's root view.
		assertEquals(activity.findViewById(R.id.play_frag_rootview).getWidth(), Request.uploadedPhotos.get(0).getWidth());
	}

	@Test
	public void bannerFollowsTheAdTypeAndDisableHidesIt() throws Exception {
		play();
		// The banner shows for its animation (run through by the looper), then hides; its type stays.
		ViewGroup banner = (ViewGroup) activity.findViewById(R.id.play_frag_bannerComb);
		assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility()); // the setting's ADMOB
		click(R.id.play_fragment_btnBack);
		Host.waitFor("the main menu", () -> Host.shown(activity) instanceof MainMenuFragment);
		// A setting with banner type DISABLE hides the banner and both its child views.
		MainActivity.setAdsSetting(activity, new Gson().fromJson("{banner:{type:'DISABLE'}}", AdsSetting.class));
		play();
		banner = (ViewGroup) activity.findViewById(R.id.play_frag_bannerComb);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
		assertEquals(View.GONE, banner.getChildAt(1).getVisibility());
	}

	@Test
	public void popupAdIsOfferedOnEveryThirdLevel() throws Exception {
		// Starting at question 2 and answering it moves to level 3, where the popup ad shows.
		progress.level = progress.questionNumber = 2;
		play();
		answer("BANHMI");
		nextQuestion(3);
		assertTrue(popupShown());
	}

	// ---- the rules they rest on

	@Test
	public void longAnswerTakesTwoRowsAndAHiddenSecondRowAddsNothing() throws Exception {
		// Question 4's nine-letter answer fills row 1's seven boxes and two boxes of row 2.
		progress.level = progress.questionNumber = 4;
		play();
		answer("DIENTHOAI");
		assertEquals("DIENTHO", row1());
		assertEquals("AI", PlayFragment.getAnswerView2(f).getChars());
		assertEquals(RIGHT, box(0).getCurrentTextColor());
		nextQuestion(5);
		// Question 5 hides row 2; its boxes add nothing to the answer, so XEDAP still checks as
		// right.
		assertEquals(View.INVISIBLE, PlayFragment.getAnswerView2(f).getVisibility());
		answer("XEDAP");
		assertEquals(RIGHT, box(0).getCurrentTextColor());
	}

	@Test
	public void hintOnAFilledBoxGivesItsLetterBackAndTwentyRubyIsEnough() throws Exception {
		play();
		// Ruby is set to exactly the hint's price.
		progress.ruby = 20;
		answer("O");
		String before = choices();
		click(R.id.play_fragment_btnHelp);
		assertEquals(View.VISIBLE, dialog().getButton(BUTTON_NEGATIVE).getVisibility());
		press(BUTTON_POSITIVE);
		// A hint on box 0, which holds the wrong O, gives the O back and places C, so the choice
		// count is unchanged, one more O is offered and ruby falls from 20 to 0.
		box(0).performClick();
		assertEquals("C     ", row1());
		assertEquals(before.replace(" ", "").length(), choices().replace(" ", "").length());
		assertEquals(before.chars().filter(c -> c == 'O').count() + 1, choices().chars().filter(c -> c == 'O').count());
		assertEquals("0", text(R.id.play_fragment_txtRuby));
	}

	@Test
	public void soundOffInTheMenuSilencesTheAnswerSounds() throws Exception {
		// Sound is turned off in the menu before playing.
		click(R.id.game_menu_btnSound);
		ShadowSoundPool pool = sounds(R.raw.fail);
		play();
		answer("CONMOE");
		assertEquals(WRONG, box(0).getCurrentTextColor());
		assertFalse(pool.wasResourcePlayed(R.raw.fail));
	}

	@Test
	public void popupOnlyOnMultiplesOfItsFrequencyAndNeverAtZero() throws Exception {
		play();
		// Level 4 is not one where the popup shows, so none appears.
		progress.level = 4;
		PlayFragment.showPopupAds(f);
		assertFalse(popupShown());
		// A frequency of 0 means never, even on level 3; the popup's image is loaded and the ads
		// are set up again first, so the frequency is what keeps the popup away.
		AdsSetting never = new Gson().fromJson("{popup:{type:'IXVOLIO',frequent:0}}", AdsSetting.class);
		never.loadBitmapPopupVer();
		MainActivity.setAdsSetting(activity, never);
		PlayFragment.initAds(f);
		progress.level = 3;
		PlayFragment.showPopupAds(f);
		assertFalse(popupShown());
	}
}
