/*
 * Dialog button handler that turns hint mode on, so the next answer-slot tap in CharSelectListener
 * reveals that slot for ruby.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvolio.duoihinhbatchu.PlayFragment;

public final class PositiveDialogListener implements
		DialogInterface.OnClickListener {
	private PlayFragment fragment;

	public PositiveDialogListener(PlayFragment f) {
		super();
		this.fragment = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PlayFragment.setDialogShowing(fragment, true);
	}

}
