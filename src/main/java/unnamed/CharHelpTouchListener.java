/*
 * Handles taps on the letter choices. While hint mode is on, a tap only cancels it. Otherwise the
 * letter goes into the first answer row that accepts it, falling back to the second row.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ixvolio.duoihinhbatchu.PlayFragment;
import com.ixvolio.duoihinhbatchu.views.ListCharView;

public final class CharHelpTouchListener implements CharTouchListener {
	private PlayFragment fragment;

	public CharHelpTouchListener(PlayFragment f) {
		fragment = f;
	}

	@Override
	public View onCharClick(View v, int id, char c, ListCharView list) {
		PlayFragment.getFragmentHelper(fragment).playClickSound();
		// In hint mode this first tap places no letter; it just turns the mode off and shows a
		// toast.
		if (PlayFragment.isDialogShowing(fragment)) {
				PlayFragment.setDialogShowing(fragment, false);
				Toast.makeText(fragment.mainActivity, "Hủy trợ giúp", Toast.LENGTH_SHORT)
						.show();
				return null;
		}

		// A blank choice button has already given its letter away, so the tap is ignored.
		if (c != ' ') {
			boolean success = false;
			if (PlayFragment.getAnswerView1(fragment).addChar(c, v)) {
				success = true;
			} else if (PlayFragment.getAnswerView2(fragment).addChar(c, v)) {
				success = true;
			}

			// Blanking the button marks its letter as used, and the answer is rechecked after
			// every successful placement.
			if (success) {
				Button b = (Button) v;
				b.setText(" ");
				PlayFragment.checkAnswer(fragment);
			}
		}
		return null;
	}
}
