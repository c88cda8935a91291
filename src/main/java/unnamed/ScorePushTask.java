/*
 * Pushes the user's level and ruby to the leaderboard backend off the UI thread, behind a progress
 * dialog. onPreExecute stores the dialog on the activity, and onPostExecute dismisses it. When
 * pushScore returns false, onPostExecute shows an error toast. The integer parameters are not
 * read.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

public final class ScorePushTask extends AsyncTask<Integer, Void, Boolean> {

	@Override
	protected final Boolean doInBackground(Integer... params) {
		AppContainer client = activity.leaderboardClient;
		String userId = LeaderBoardActivity.getFacebookHelper(activity).userId;
		int level = LeaderBoardActivity.getProgress(activity).level;
		int ruby = LeaderBoardActivity.getProgress(activity).ruby;
		return client.pushScore(userId, level, ruby);
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		if (activity.syncDialog != null)
			activity.syncDialog.dismiss();
		if (!result)
			Toast.makeText(activity, "Không thể cập nhật điểm",
					Toast.LENGTH_LONG).show();
	}

	private LeaderBoardActivity activity;

	public ScorePushTask(LeaderBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		activity.syncDialog = ProgressDialog.show(activity, "Cập nhật",
				"Đang cập nhật điểm của bạn", true);
	}

}
