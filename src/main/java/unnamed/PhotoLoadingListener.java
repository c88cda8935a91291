/*
 * Keeps the question image hidden while the image loader fetches it. When the load completes, the
 * image is shown, resized to the loaded bitmap, and the fragment's next bitmap load is started. A
 * failed load shows the fragment's image error instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.ixvolio.duoihinhbatchu.PlayFragment;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

public final class PhotoLoadingListener implements ImageLoadingListener {
	private PlayFragment fragment;

	public PhotoLoadingListener(PlayFragment f) {
		fragment = f;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Errors while showing or resizing are only logged, so the callback never throws.
		try {
			PlayFragment.getQuestionImage(fragment).setVisibility(View.VISIBLE);
			PlayFragment.resizeQuestionImage(fragment, PlayFragment.getQuestionImage(fragment), loadedImage);
			PlayFragment.startBitmapLoad(fragment);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		PlayFragment.showImageError(fragment);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		PlayFragment.getQuestionImage(fragment).setVisibility(View.INVISIBLE);
	}
}
