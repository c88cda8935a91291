/*
 * Opens this app's own store page from a dialog button, building the listing URL from the package
 * name; the dialog and button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixriro.android.appsetting.Utils;
import com.ixvolio.duoihinhbatchu.MainMenuFragment;

public final class StoreRedirectDialogListener implements
		DialogInterface.OnClickListener {

	private MainMenuFragment fragment;

	public StoreRedirectDialogListener(MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Utils.showStoreApp(MainMenuFragment.getMainActivity(fragment),
				"https://play.google.com/store/apps/details?id="
						+ "com.ixvolio.fpicoword");
	}

}
