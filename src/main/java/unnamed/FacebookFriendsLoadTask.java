/*
 * Loads the signed-in user's Facebook profile and friend list off the UI thread, syncs them to the
 * leaderboard backend, then gives the friends tab a provider that pages friend rankings.
 * onPreExecute shows a progress dialog, and onPostExecute dismisses it, refreshes the header and
 * reports the outcome in a toast. FriendsLoadCallback reads the leaderboard client and user id
 * through this task's activity field.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Session;
import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

public final class FacebookFriendsLoadTask extends
		AsyncTask<Boolean, Integer, Boolean> {

	LeaderBoardActivity activity;
	
	@Override
	protected final Boolean doInBackground(Boolean... params) {

		// When the first argument is true, stored credentials are cleared and both Graph requests
		// run with executeAndWait. That call blocks this worker thread, so the callbacks fill the
		// helper before the credential check below. With false, only the credentials already
		// stored are synced.
		if (params[0]) {			
			LeaderBoardActivity.getFacebookHelper(activity).clearCredentials();

			FacebookSessionHolder helper = LeaderBoardActivity.getFacebookHelper(activity);
			Session activeSession = Session.getActiveSession();
			Request.newMeRequest(activeSession,
					new UserInfoCallback(helper, activeSession)).executeAndWait();

			Request request = Request.newMyFriendsRequest(
					Session.getActiveSession(), new FriendListCallback(helper));
			// Limits the friends request to the id, name and picture fields.
			Bundle bundle = new Bundle();
			bundle.putString("fields", "id, name, picture");
			request.setParameters(bundle);
			request.executeAndWait();
		}

		if (LeaderBoardActivity.getFacebookHelper(activity).hasCredentials()) {
			LeaderBoardActivity.getFacebookHelper(activity).savePreferences();

			AppContainer client = activity.leaderboardClient;
			String userId = LeaderBoardActivity.getFacebookHelper(activity).userId;
			String userInfo = LeaderBoardActivity.getFacebookHelper(activity).userInfo;
			String friendList = LeaderBoardActivity.getFacebookHelper(activity).friendList;
			// sendToBackend is set and saved only when the backend accepts the sync; missing
			// credentials or a rejected sync end in false.
			if (client.syncUser(userId, userInfo, friendList)) {
				LeaderBoardActivity.getFacebookHelper(activity).sendToBackend = true;
				LeaderBoardActivity.getFacebookHelper(activity).savePreferences();
				return true;
			}
		}

		return false;
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		LeaderBoardActivity.refreshHeaderFromActivity(activity);

		// On success, the friends fragment gets a provider that reads rankings through this task's
		// activity.
		if (result) {
			Toast.makeText(activity, "Tải xong", Toast.LENGTH_LONG).show();
			LeaderBoardActivity.getTopFriendsFragment(activity)
					.setTopUserProvider(new FriendsLoadCallback(this));
		}
		else {
			Toast.makeText(activity, "Xảy ra lỗi khi tải", Toast.LENGTH_LONG)
					.show();
		}

	}

	public FacebookFriendsLoadTask(LeaderBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {

		activity.loadingDialog = ProgressDialog
				.show(activity, "Facebook", "Đang tải thông tin Facebook", true);

	}
}
