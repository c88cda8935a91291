/*
 * Dialog button handler that asks the image loader to fetch the current question's picture again
 * into the question view.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvolio.duoihinhbatchu.PlayFragment;

public final class ImageDisplayClickListener implements
		DialogInterface.OnClickListener {
	private PlayFragment fragment;

	public ImageDisplayClickListener(PlayFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The request is skipped when the fragment is no longer attached to its activity.
		if (fragment.isAdded()) {
			fragment.imageLoader.displayImage(
					PlayFragment.getQuestion(fragment).getUrl(), PlayFragment.getQuestionImage(fragment),
					fragment.displayOptions, PlayFragment.getImageListener(fragment));
		}

	}

}
