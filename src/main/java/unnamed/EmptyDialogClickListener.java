/*
 * A dialog button listener whose constructor ignores the menu fragment and whose click handler
 * takes no action.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvolio.duoihinhbatchu.MainMenuFragment;

public final class EmptyDialogClickListener implements
		DialogInterface.OnClickListener {

	public EmptyDialogClickListener(MainMenuFragment mainMenuFragment) {
		// Do nothing		
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Do nothing
	}

}
