/*
 * Click handler that plays the click sound and then opens the fragment's hint dialog.
 */
package unnamed;

import android.view.View;

import com.ixvolio.duoihinhbatchu.PlayFragment;

public final class ResetClickListener implements View.OnClickListener {
	private PlayFragment fragment;

	public ResetClickListener(PlayFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		PlayFragment.getFragmentHelper(fragment).playClickSound();
		fragment.showHintDialog();
	}
}
