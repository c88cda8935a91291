package unnamed;

import android.view.View;

import com.ixvolio.duoihinhbatchu.data.models.Question;
import com.ixvolio.duoihinhbatchu.views.ListCharView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules under the play screen: questions from the server, row splitting and the letter rows. */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {

	@After
	public void tearDown() {
		Host.stop();
	}

	@Test
	public void fetchQuestionStripsAccentsAndSpacesAndRefusesMissingOrUnsigned() throws Exception {
		Host.start();
		QuestionApiClient client = QuestionApiClient.getInstance();
		// The key request is signed with md5Hex of device id plus "a"; each question request is
		// then signed with md5Hex of level plus token, e.g. "4" followed by the token.
		client.setToken(client.fetchAccessKey("a", AdUtils.md5Hex(client.getDeviceId() + "a")));
		Question q = client.fetchQuestion(4, AdUtils.md5Hex(4 + client.getToken()));
		assertEquals("điện thoại", q.getAnswer());
		// "điện thoại" loses its accents and space and becomes "DIENTHOAI".
		assertEquals("DIENTHOAI", q.getAnswerKdNotSpace());
		assertEquals(4, q.getLevel());
		String hint = q.getHintText();
		// Removing each of the 9 answer letters once leaves 5, so the 14-letter hint holds every
		// answer letter plus 5 others.
		assertEquals(14, hint.length());
		assertEquals(hint.toUpperCase(), hint);
		String rest = hint;
		for (char c : "DIENTHOAI".toCharArray())
			rest = rest.replaceFirst("" + c, "");
		assertEquals(5, rest.length());
		assertEquals("DONGHOBAOTHUC", client.fetchQuestion(8, AdUtils.md5Hex(8 + client.getToken())).getAnswerKdNotSpace());
		// Level 9 gives null, and level 1 also gives null when its signature leaves out the token.
		assertNull(client.fetchQuestion(9, AdUtils.md5Hex(9 + client.getToken())));
		assertNull(client.fetchQuestion(1, AdUtils.md5Hex("1")));
	}

	@Test
	public void answersSplitIntoRowsOfSeven() {
		assertArrayEquals(new String[] { "HOAHONG" }, AdUtils.splitString("HOAHONG", 7));
		// Rows hold 7 letters and the last row takes the rest: 9 letters give 7 plus 2.
		assertArrayEquals(new String[] { "DIENTHO", "AI" }, AdUtils.splitString("DIENTHOAI", 7));
		assertArrayEquals(new String[] { "ABCDEFG", "HIJKLMN" }, AdUtils.splitString("ABCDEFGHIJKLMN", 7));
	}

	@Test
	public void letterRowsFillHintAndGiveBackLetters() {
		ListCharView row = new ListCharView(RuntimeEnvironment.getApplication());
		row.initBoxes();
		row.setChars("   ", 0);
		row.setStrTarget("MEO");
		View from = new View(RuntimeEnvironment.getApplication());
		// Puts target letter E into box 1 and tags it as a hint; added letters then skip that box.
		row.showHint(1);
		assertTrue(row.addChar('X', from));
		assertTrue(row.addChar('Y', from));
		// X fills box 0 and Y fills box 2, so the full row refuses Z and reads "XEY".
		assertFalse(row.addChar('Z', from));
		assertEquals("XEY", row.getChars());
		// Each filled box keeps the view its letter came from.
		assertEquals(from, row.getCharButton(0).getTag());
		assertEquals(ListCharView.HINT_TAG, row.getCharButton(1).getTag(com.ixvolio.fpicoword.R.string.tag_key_hint));

		ListCharView choices = new ListCharView(RuntimeEnvironment.getApplication());
		choices.setChars("AEBE", 0);
		// Blanks the first E: "AEBE" becomes "A BE". A letter that is not there returns false.
		assertTrue(choices.restoreChar('E'));
		assertEquals("A BE", choices.getChars());
		assertFalse(choices.restoreChar('Q'));

		// An invisible row reports no letters and refuses both adding and restoring.
		choices.setVisibility(View.INVISIBLE);
		assertEquals("", choices.getChars());
		assertFalse(choices.addChar('A', from));
		assertFalse(choices.restoreChar('B'));
	}
}
