/*
 * Shares a screenshot of the play screen to the social network. It uses the native photo share
 * dialog when the installed app supports it. Otherwise it falls back to a Graph photo upload if
 * the active session holds publish_actions, and shows a toast when neither path is available.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.widget.FacebookDialog;
import com.ixvolio.duoihinhbatchu.PlayFragment;

import java.util.Arrays;
import java.util.List;

public final class ShareClickListener implements View.OnClickListener {
	private PlayFragment fragment;

	public ShareClickListener(PlayFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		PlayFragment.getFragmentHelper(fragment).playClickSound();
		FacebookSessionHolder fbh = PlayFragment.getFacebookHelper(fragment);
		try {
			// Without a session holder the click only plays its sound.
			if (fbh != null) {
				// Enabling the drawing cache lets getDrawingCache return the root view's current
				// pixels as a bitmap.
				PlayFragment.getRootView(fragment).setDrawingCacheEnabled(true);

				Bitmap b = PlayFragment.getRootView(fragment).getDrawingCache();

				if (FacebookDialog.canPresentShareDialog(fbh.activity,
						FacebookDialog.ShareDialogFeature.PHOTOS)) {
					// Publish the photo using Facebook native app
					FacebookDialog.PhotoShareDialogBuilder builder = new FacebookDialog.PhotoShareDialogBuilder(
							fbh.activity);
					builder.addPhotos(Arrays.asList(b));
					FacebookDialog shareDialog = builder.build();
					// The pending dialog call is tracked by the holder's lifecycle helper so its
					// result can be delivered back through that helper.
					fbh.lifecycleHelper.trackPendingDialogCall(shareDialog
							.present());
				} else {
					// If not installed, use old method
					boolean enableButtons = false;
					Session session = Session.getActiveSession();
					// Uploading directly needs an active session that holds publish_actions;
					// otherwise the user is asked to install the app.
					if (session != null) {
						// Check for publish permissions
						List<String> permissions = session.getPermissions();
						if (!permissions.contains("publish_actions")) {
							enableButtons = false;
						} else {
							enableButtons = true;
						}
					} else {
						enableButtons = false;
					}
					if (enableButtons) {
						Request request = Request.newUploadPhotoRequest(
								Session.getActiveSession(), b,
								new ShareCompletedCallback(fbh));
						request.executeAsync();
					} else {
						Toast.makeText(fbh.activity, "Bạn cần cài đặt ứng dụng Facebook để chia sẻ.", Toast.LENGTH_LONG).show();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
