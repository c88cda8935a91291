/*
 * Plays the click sound through the fragment's helper, then shows the rating dialog; both are
 * reached through static accessors on the fragment.
 */
package unnamed;

import android.view.View;

import com.ixvolio.duoihinhbatchu.MainMenuFragment;

public final class MenuActionClickListener implements View.OnClickListener {

	private MainMenuFragment fragment;

	public MenuActionClickListener(MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		FragmentHelper rateHelper = MainMenuFragment.getFragmentHelper(fragment);
		rateHelper.playClickSound();

		MainMenuFragment.showRateDialog(fragment);
	}

}
