/*
 * Plays the click sound through the fragment's shared helper, then opens the info dialog, so the
 * sound starts before the dialog appears.
 */
package unnamed;

import android.view.View;

import com.ixvolio.duoihinhbatchu.MainMenuFragment;

public final class MainMenuClickListener implements View.OnClickListener {

	private MainMenuFragment fragment;

	public MainMenuClickListener(MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		FragmentHelper infoHelper = MainMenuFragment.getFragmentHelper(fragment);
		infoHelper.playClickSound();

		fragment.showInfoDialog();

	}

}
