/*
 * Dismisses the dialog given at construction when the view is clicked, printing any exception from
 * dismiss instead of throwing it; the menu fragment argument is not stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ixvolio.duoihinhbatchu.MainMenuFragment;

public final class DismissDialogClickListener implements View.OnClickListener {

	private final Dialog dialog;

	public DismissDialogClickListener(
			MainMenuFragment mainMenuFragment,
			Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		try {
			dialog.dismiss();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
