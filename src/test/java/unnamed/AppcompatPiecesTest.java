package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.speech.RecognizerIntent;
import android.support.v7.internal.widget.ListPopupWindow;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppcompatPiecesTest {

	/**
	 * Creates the view with the activity as its context and makes it the content; the voice click
	 * then starts the recognizer through that activity, where the test can read the started
	 * intent.
	 */
	private static SearchView searchViewOn(Activity activity) {
		SearchView view = new SearchView(activity);
		activity.setContentView(view);
		return view;
	}

	@Test
	public void clicksOnEachChildViewReachTheirActions() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SearchView view = searchViewOn(activity);
		EditText query = (EditText) SearchView.getQueryTextView(view);

		// Searching expands the view, shows the query text and gives it focus.
		SearchView.getSearchButton(view).performClick();
		assertFalse(view.isIconified());
		assertEquals(View.VISIBLE, query.getVisibility());
		assertTrue(query.hasFocus());

		// The recognizer intent goes to the activity's shadow, which records it as the next
		// started activity.
		SearchView.getVoiceButton(view).performClick();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
				shadowOf(activity).getNextStartedActivity().getAction());

		// setQuery refreshes the buttons, and submitting non-blank text records it.
		view.setQuery("cats");
		SearchView.getSubmitButton(view).performClick();
		assertEquals("cats", view.getSubmittedQuery());

		// The first close click only clears the text and keeps the view expanded; the second
		// click, on an empty query, collapses it.
		SearchView.getCloseButton(view).performClick();
		assertEquals("", view.getQuery().toString());
		assertFalse(view.isIconified());
		SearchView.getCloseButton(view).performClick();
		assertTrue(view.isIconified());

		// Clicking the query text while collapsed expands the view again.
		query.performClick();
		assertFalse(view.isIconified());
	}

	@Test
	public void editorActionSubmitsLayoutShowsGoAndFocusReachesTheQueryFocusListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SearchView view = searchViewOn(activity);
		EditText query = (EditText) SearchView.getQueryTextView(view);
		final List<String> focus = new ArrayList<String>();
		view.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				focus.add((v == null ? "null" : v.getClass().getSimpleName()) + " " + hasFocus);
			}
		});

		// Expanding also requests focus, which produces the first focus entry.
		view.setIconified(false);
		query.setText("   ");
		// "   " trims to length 0, so the editor action submits nothing.
		query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertNull(view.getSubmittedQuery());
		query.setText("dogs");
		// setText on the query text alone does not refresh the buttons; only the global layout
		// listener does, which makes the go button visible for "dogs".
		assertEquals(View.GONE, SearchView.getSubmitButton(view).getVisibility());
		view.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals(View.VISIBLE, SearchView.getSubmitButton(view).getVisibility());
		query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("dogs", view.getSubmittedQuery());

		// Collapsing clears the focus. Both entries name SearchView, so the listener gets the
		// SearchView rather than the EditText: the expand gives "true" and this collapse gives
		// "false".
		view.setIconified(true);
		assertEquals("[SearchView true, SearchView false]", focus.toString());
	}

	@Test
	public void listPopupSelectionTurnsTheDropDownSelectionOffAndMinusOneDoesNothing() {
		Context context = RuntimeEnvironment.getApplication();
		ListPopupWindow popup = new ListPopupWindow(context);
		popup.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
				new String[] {"a", "b"}));
		// The popup's constructor already set a ListPopupSelectionListener on this list.
		DropDownController list = ListPopupWindow.getDropDownList(popup);

		// After a position -1 selection the list still reports its selection as active, so -1 is
		// ignored; a real position such as 1 turns the selection off.
		list.getOnItemSelectedListener().onItemSelected(list, null, -1, -1);
		assertTrue(list.isSelectionActive());
		list.getOnItemSelectedListener().onItemSelected(list, null, 1, 1);
		assertFalse(list.isSelectionActive());
	}

	@Test
	public void allCapsFollowsTheLocaleRulesAndKeepsNull() {
		Context context = RuntimeEnvironment.getApplication();
		// Copies the application's configuration so that only the locale differs.
		Configuration turkish = new Configuration(context.getResources().getConfiguration());
		turkish.setLocale(new Locale("tr", "TR"));
		AllCapsTransformationMethod tr = new AllCapsTransformationMethod(
				context.createConfigurationContext(turkish));
		// Under Turkish rules a dotted i upper-cases to İ, while US English gives I. A null source
		// stays null.
		assertEquals("İSTANBUL", tr.getTransformation("istanbul", null).toString());
		assertNull(tr.getTransformation(null, null));

		Configuration english = new Configuration(turkish);
		english.setLocale(Locale.US);
		AllCapsTransformationMethod en = new AllCapsTransformationMethod(
				context.createConfigurationContext(english));
		assertEquals("ISTANBUL", en.getTransformation("istanbul", null).toString());
	}

	@Test
	public void autoCompleteReflectorFindsTheFrameworkMethodsAndSwallowsFailures() throws Exception {
		AutoCompleteReflector reflector = new AutoCompleteReflector();
		assertNotNull(reflector.doBeforeTextChangedMethod);
		assertNotNull(reflector.doAfterTextChangedMethod);
		assertNotNull(reflector.showSoftInputUnchecked);

		AutoCompleteTextView text = new AutoCompleteTextView(RuntimeEnvironment.getApplication());
		reflector.doBeforeTextChangedMethod.invoke(text);
		reflector.doAfterTextChangedMethod.invoke(text);
		reflector.ensureImeVisible(text, true);
		reflector.ensureImeVisible(null, true);
	}
}
