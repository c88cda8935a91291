/*
 * Dialog button handler that starts a background fetch of the question for the player's current
 * level, but only if the fragment is still attached.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvolio.duoihinhbatchu.PlayFragment;

public final class LoadQuestionClickListener implements
		DialogInterface.OnClickListener {
	private PlayFragment fragment;

	public LoadQuestionClickListener(PlayFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (fragment.isAdded()) {
			new QuestionFetchTask(fragment).execute(PlayFragment.getProgress(fragment).level);
		}
	}
}
