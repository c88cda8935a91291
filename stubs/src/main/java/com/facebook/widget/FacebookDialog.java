// Stand-in for the Facebook SDK 3 FacebookDialog: the share dialog of the Facebook app. No Facebook
// app is installed with the stand-in, so canPresentShareDialog is always false.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class FacebookDialog {
	public enum ShareDialogFeature {
		SHARE_DIALOG, PHOTOS
	}

	/** A dialog call handed to the Facebook app and waiting for its result. */
	public static class PendingCall {
		private final UUID callId = UUID.randomUUID();

		public UUID getCallId() {
			return callId;
		}
	}

	public static class PhotoShareDialogBuilder {
		private final Activity activity;
		private final List<Bitmap> photos = new ArrayList<Bitmap>();

		public PhotoShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public PhotoShareDialogBuilder addPhotos(Collection<Bitmap> photos) {
			this.photos.addAll(photos);
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog(activity, photos);
		}
	}

	private static final String PLATFORM_ACTION = "com.facebook.platform.PLATFORM_ACTIVITY";
	private static final int REQUEST_CODE = 64207;

	private final Activity activity;
	private final List<Bitmap> photos;

	private FacebookDialog(Activity activity, List<Bitmap> photos) {
		this.activity = activity;
		this.photos = photos;
	}

	/** Whether the Facebook app can show the share dialog: never, it is not installed. */
	public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
		return false;
	}

	/**
	 * Hands the dialog to the Facebook app; without the app startActivityForResult throws
	 * ActivityNotFoundException.
	 */
	public PendingCall present() {
		PendingCall call = new PendingCall();
		Intent intent = new Intent(PLATFORM_ACTION);
		intent.putExtra("callId", call.getCallId().toString());
		intent.putExtra("photoCount", photos.size());
		activity.startActivityForResult(intent, REQUEST_CODE);
		return call;
	}
}
