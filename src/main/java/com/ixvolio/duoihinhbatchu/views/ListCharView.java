package com.ixvolio.duoihinhbatchu.views;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvolio.fpicoword.R;

import unnamed.CharTouchListener;

/**
 * A row of letter boxes (buttons). A blank box shows a space. The answer rows keep in each filled
 * box's tag the choice button its letter came from; a hinted box is tagged HINT_TAG under
 * R.string.tag_key_hint.
 */
public class ListCharView extends LinearLayout {
	public enum State {
		INCOMPLETE, RIGHT, WRONG
	}

	public static final Object HINT_TAG = new Object();

	private static final int HINT_COLOR = Color.rgb(21, 101, 192);

	private final ArrayList<Button> boxes = new ArrayList<Button>();
	private int boxSize = 40;
	private String strTarget = "";
	private State state = State.INCOMPLETE;
	private CharTouchListener listener;

	public ListCharView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public ListCharView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public void setBoxSize(int px) {
		boxSize = px;
		for (Button b : boxes) {
			b.setLayoutParams(newBoxParams());
			b.setTextSize(TypedValue.COMPLEX_UNIT_PX, boxSize * 0.55f);
		}
	}

	/** Makes the 7 boxes of a row, all blank and gone until setChars. */
	public void initBoxes() {
		removeAllViews();
		boxes.clear();
		for (int i = 0; i < 7; i++)
			addBox();
	}

	private LinearLayout.LayoutParams newBoxParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
		int margin = Math.max(1, boxSize / 20);
		params.setMargins(margin, margin, margin, margin);
		return params;
	}

	private void addBox() {
		final int id = boxes.size();
		final Button b = new Button(getContext());
		b.setLayoutParams(newBoxParams());
		b.setPadding(0, 0, 0, 0);
		b.setMinWidth(0);
		b.setMinHeight(0);
		b.setMinimumWidth(0);
		b.setMinimumHeight(0);
		b.setGravity(Gravity.CENTER);
		b.setTextSize(TypedValue.COMPLEX_UNIT_PX, boxSize * 0.55f);
		b.setTextColor(Color.BLACK);
		b.setText(" ");
		b.setVisibility(View.GONE);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onCharClick(b, id, charOf(b), ListCharView.this);
			}
		});
		boxes.add(b);
		addView(b);
	}

	private static char charOf(Button b) {
		CharSequence text = b.getText();
		return text.length() == 0 ? ' ' : text.charAt(0);
	}

	private static boolean isHint(Button b) {
		return b.getTag(R.string.tag_key_hint) == HINT_TAG;
	}

	/** One visible box per letter of text, each with the given background; the rest are gone. */
	public void setChars(String text, int bgResId) {
		while (boxes.size() < text.length())
			addBox();
		for (int i = 0; i < boxes.size(); i++) {
			Button b = boxes.get(i);
			b.setTag(null);
			b.setTag(R.string.tag_key_hint, null);
			b.clearAnimation();
			if (i < text.length()) {
				b.setText("" + text.charAt(i));
				b.setBackgroundResource(bgResId);
				b.setVisibility(View.VISIBLE);
			} else {
				b.setText(" ");
				b.setVisibility(View.GONE);
			}
		}
		setState(state);
	}

	/** The letters of the visible boxes (a blank box gives a space); "" while this row is not shown. */
	public String getChars() {
		if (getVisibility() != View.VISIBLE)
			return "";
		StringBuilder sb = new StringBuilder();
		for (Button b : boxes)
			if (b.getVisibility() == View.VISIBLE)
				sb.append(charOf(b));
		return sb.toString();
	}

	/** The letters this row must hold when the answer is right; showHint reveals them. */
	public void setStrTarget(String target) {
		strTarget = target == null ? "" : target;
	}

	/**
	 * Puts c in the first blank box that is not a hint and keeps from (the box it came from) as
	 * that box's tag. False when the row is full or not shown.
	 */
	public boolean addChar(char c, View from) {
		if (getVisibility() != View.VISIBLE)
			return false;
		for (Button b : boxes) {
			if (b.getVisibility() == View.VISIBLE && charOf(b) == ' ' && !isHint(b)) {
				b.setText("" + c);
				b.setTag(from);
				return true;
			}
		}
		return false;
	}

	/** Box id shows its target letter and is marked as a hint. */
	public void showHint(int id) {
		Button b = boxes.get(id);
		if (id < strTarget.length())
			b.setText("" + strTarget.charAt(id));
		b.setTag(null);
		b.setTag(R.string.tag_key_hint, HINT_TAG);
		b.setTextColor(colorFor(b));
	}

	public Button getCharButton(int id) {
		return boxes.get(id);
	}

	/**
	 * Takes a hinted letter out of this (choice) row: blanks the first visible box showing c.
	 * False when the row has none.
	 */
	public boolean restoreChar(char c) {
		if (getVisibility() != View.VISIBLE)
			return false;
		for (Button b : boxes) {
			if (b.getVisibility() == View.VISIBLE && charOf(b) == c) {
				b.setText(" ");
				return true;
			}
		}
		return false;
	}

	private int colorFor(Button b) {
		switch (state) {
		case RIGHT:
			return Color.rgb(46, 125, 50);
		case WRONG:
			return Color.rgb(198, 40, 40);
		default:
			return isHint(b) ? HINT_COLOR : Color.BLACK;
		}
	}

	/** The boxes show the state by their letter colour: black (hints blue), green or red. */
	public void setState(State state) {
		this.state = state;
		for (Button b : boxes)
			b.setTextColor(colorFor(b));
	}

	public void playAnimation(Animation animation) {
		for (Button b : boxes)
			if (b.getVisibility() == View.VISIBLE)
				b.startAnimation(animation);
	}

	public void setOnClickListener(CharTouchListener listener) {
		this.listener = listener;
	}
}
