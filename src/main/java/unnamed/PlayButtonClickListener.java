/*
 * Plays the click sound, then posts LogStartGameRunnable to the UI thread, which records the
 * start-game event and switches to the play screen. The fragment must be attached to a
 * MainActivity for the cast to hold.
 */
package unnamed;

import android.view.View;

import com.ixvolio.duoihinhbatchu.MainActivity;
import com.ixvolio.duoihinhbatchu.MainMenuFragment;

public final class PlayButtonClickListener implements View.OnClickListener {

	private MainMenuFragment fragment;

	public PlayButtonClickListener(MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		FragmentHelper playHelper = MainMenuFragment.getFragmentHelper(fragment);
		playHelper.playClickSound();

		final MainActivity activity = (MainActivity) fragment.getActivity();
		activity.runOnUiThread(new LogStartGameRunnable(this, activity));
	}

}
