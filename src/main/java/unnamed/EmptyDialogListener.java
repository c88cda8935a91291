/*
 * A dialog button handler that does nothing, so the click only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvolio.duoihinhbatchu.PlayFragment;

public final class EmptyDialogListener implements
		DialogInterface.OnClickListener {

	public EmptyDialogListener(PlayFragment f) {
		super();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
