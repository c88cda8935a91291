/*
 * Dialog button handler that turns hint mode off, so the next answer-slot tap is handled as a
 * normal letter removal.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvolio.duoihinhbatchu.PlayFragment;

public final class NegativeDialogListener implements
		DialogInterface.OnClickListener {
	private PlayFragment fragment;

	public NegativeDialogListener(PlayFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PlayFragment.setDialogShowing(fragment, false);

	}

}
