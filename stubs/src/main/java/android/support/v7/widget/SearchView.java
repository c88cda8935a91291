// Stand-in for appcompat-v7's SearchView: a horizontal LinearLayout with a search button, the query
// text, a submit (go) button, a voice button and a close button, wired to the unnamed.SearchView*
// listeners through its static accessors.
package android.support.v7.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.SearchViewClickListener;
import unnamed.SearchViewEditorActionListener;
import unnamed.SearchViewFocusListener;
import unnamed.SearchViewLayoutListener;

public class SearchView extends LinearLayout {
	private final ImageView searchButton;
	private final EditText queryText;
	private final ImageView submitButton;
	private final ImageView voiceButton;
	private final ImageView closeButton;
	private View.OnFocusChangeListener queryFocusListener;
	private boolean iconified = true;
	private String submittedQuery;

	public SearchView(Context context) {
		this(context, null);
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		searchButton = new ImageView(context);
		searchButton.setImageResource(android.R.drawable.ic_menu_search);
		queryText = new EditText(context);
		queryText.setSingleLine(true);
		submitButton = new ImageView(context);
		submitButton.setImageResource(android.R.drawable.ic_menu_send);
		voiceButton = new ImageView(context);
		voiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
		closeButton = new ImageView(context);
		closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		addView(searchButton);
		addView(queryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		addView(submitButton);
		addView(voiceButton);
		addView(closeButton);

		SearchViewClickListener clicks = new SearchViewClickListener(this);
		searchButton.setOnClickListener(clicks);
		queryText.setOnClickListener(clicks);
		submitButton.setOnClickListener(clicks);
		voiceButton.setOnClickListener(clicks);
		closeButton.setOnClickListener(clicks);
		queryText.setOnEditorActionListener(new SearchViewEditorActionListener(this));
		queryText.setOnFocusChangeListener(new SearchViewFocusListener(this));
		getViewTreeObserver().addOnGlobalLayoutListener(new SearchViewLayoutListener(this));
		updateViews();
	}

	public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) {
		queryFocusListener = listener;
	}

	public CharSequence getQuery() {
		return queryText.getText();
	}

	public void setQuery(CharSequence query) {
		queryText.setText(query);
		updateViews();
	}

	/** The last query submitted by the go button or an editor action, or null. */
	public String getSubmittedQuery() {
		return submittedQuery;
	}

	public boolean isIconified() {
		return iconified;
	}

	public void setIconified(boolean iconify) {
		iconified = iconify;
		updateViews();
		if (iconify) {
			queryText.setText("");
			queryText.clearFocus();
		} else {
			queryText.requestFocus();
		}
	}

	/** Shows the query text and its buttons only while expanded; close and go need a query. */
	private void updateViews() {
		boolean hasText = !TextUtils.isEmpty(queryText.getText());
		searchButton.setVisibility(iconified ? VISIBLE : GONE);
		queryText.setVisibility(iconified ? GONE : VISIBLE);
		submitButton.setVisibility(!iconified && hasText ? VISIBLE : GONE);
		voiceButton.setVisibility(!iconified && !hasText ? VISIBLE : GONE);
		closeButton.setVisibility(!iconified ? VISIBLE : GONE);
	}

	/** The listener told of the query text's focus changes. */
	public static View.OnFocusChangeListener getQueryFocusListener(SearchView view) {
		return view.queryFocusListener;
	}

	/** Adjusts the child views to the current query after a layout pass. */
	public static void refreshViews(SearchView view) {
		view.updateViews();
	}

	public static View getSearchButton(SearchView view) {
		return view.searchButton;
	}

	/** Search button: expands the view for typing. */
	public static void onSearchClicked(SearchView view) {
		view.setIconified(false);
	}

	public static View getCloseButton(SearchView view) {
		return view.closeButton;
	}

	/** Close button: clears the query, or collapses the view when the query is already empty. */
	public static void onCloseClicked(SearchView view) {
		if (TextUtils.isEmpty(view.queryText.getText())) {
			view.setIconified(true);
		} else {
			view.setQuery("");
			view.queryText.requestFocus();
		}
	}

	public static View getSubmitButton(SearchView view) {
		return view.submitButton;
	}

	/** Submits the query when it holds any non-blank text. */
	public static void onSubmitQuery(SearchView view) {
		String query = view.queryText.getText().toString();
		if (TextUtils.getTrimmedLength(query) > 0) {
			view.submittedQuery = query;
		}
	}

	public static View getVoiceButton(SearchView view) {
		return view.voiceButton;
	}

	/** Voice button: asks the speech recognizer for a query. */
	public static void onVoiceClicked(SearchView view) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		if (!(view.getContext() instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			view.getContext().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No recognizer on this device.
		}
	}

	public static View getQueryTextView(SearchView view) {
		return view.queryText;
	}

	/** Query text clicked: makes sure the view is expanded and typing goes to the query. */
	public static void onQueryTextClicked(SearchView view) {
		if (view.iconified) {
			view.setIconified(false);
		} else {
			view.queryText.requestFocus();
		}
	}
}
