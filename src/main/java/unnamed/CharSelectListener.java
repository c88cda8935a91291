/*
 * Handles taps on answer slots. In hint mode the tapped slot is revealed and 20 ruby is deducted,
 * after any letter it held is returned to its source. Outside hint mode, a filled slot hands its
 * letter back to the choice button it came from.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ixvolio.duoihinhbatchu.PlayFragment;
import com.ixvolio.duoihinhbatchu.views.ListCharView;

public final class CharSelectListener implements CharTouchListener {
	private PlayFragment fragment;

	public CharSelectListener(PlayFragment f) {
		fragment = f;
	}

	@Override
	public View onCharClick(View v, int id, char c, ListCharView list) {
		PlayFragment.getFragmentHelper(fragment).playClickSound();
		Button b = (Button) v;
		if (PlayFragment.isDialogShowing(fragment)) {
			// A slot already revealed by a hint cannot be hinted again; the ruby is not charged.
			if (b.getTag(com.ixvolio.fpicoword.R.string.tag_key_hint) == ListCharView.HINT_TAG) {
				Toast.makeText(fragment.mainActivity,
						"Ô chọn đã được gợi ý!", Toast.LENGTH_SHORT)
						.show();
				return null;
			}
			// If the slot holds a placed letter, that letter is first returned to its choice
			// button so the hint can overwrite the slot.
			if (b.getText().charAt(0) != ' ') {
				b.setText(" ");
				PlayFragment.changeState(fragment, ListCharView.State.INCOMPLETE);
				// The slot's plain tag holds the choice button its letter was taken from.
				Button buttonToSetBack = (Button) b.getTag();
				buttonToSetBack.setText("" + c);
			}

			list.showHint(id);
			// The deduction is saved at once and mirrored in the on-screen ruby counter. For
			// example, 100 ruby becomes 80.
			PlayFragment.getProgress(fragment).ruby -= 20;
			PlayFragment.getProgress(fragment).save();
			PlayFragment.getRubyText(fragment).setText("" + PlayFragment.getProgress(fragment).ruby);
			// Hint mode is switched off after a single reveal, so each hint costs one positive
			// dialog answer.
			PlayFragment.setDialogShowing(fragment, false);
			PlayFragment.checkAnswer(fragment);
			PlayFragment.restoreChoiceChar(fragment, list.getCharButton(id).getText().toString().charAt(0));
			return null;
		}

		if (c != ' ') {
			// Hint letters stay in place; only letters the player placed can be taken back.
			if (b.getTag(com.ixvolio.fpicoword.R.string.tag_key_hint) == ListCharView.HINT_TAG) {
				Toast.makeText(fragment.mainActivity,
						"Đó là ô gợi ý cho bạn", Toast.LENGTH_SHORT)
						.show();
				return null;
			}
			b.setText(" ");
			PlayFragment.changeState(fragment, ListCharView.State.INCOMPLETE);
			Button buttonToSetBack = (Button) b.getTag();
			buttonToSetBack.setText("" + c);
		}

		return null;
	}
}
