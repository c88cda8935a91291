/*
 * Retries the startup flow from a dialog button by running a new AccessKeyTask for the fragment. A
 * fresh task is required because an AsyncTask instance can execute only once.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvolio.duoihinhbatchu.PlaceholderFragment;

public final class PlaceholderDialogClickListener implements
		DialogInterface.OnClickListener {

	private PlaceholderFragment fragment;

	public PlaceholderDialogClickListener(PlaceholderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new AccessKeyTask(fragment).execute();
	}

}
