/*
 * Plays the click sound through the fragment's helper, then takes the play screen back to the main
 * menu.
 */
package unnamed;

import android.view.View;

import com.ixvolio.duoihinhbatchu.PlayFragment;

public final class PlayFragmentClickListener implements View.OnClickListener {

	private PlayFragment fragment;

	public PlayFragmentClickListener(PlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		PlayFragment.getFragmentHelper(fragment).playClickSound();

		fragment.mainActivity.showMainMenu();
	}

}
