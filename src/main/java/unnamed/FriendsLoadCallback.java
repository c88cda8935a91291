/*
 * Supplies friend rankings to the leaderboard list by asking the leaderboard client for a window
 * of the friends top list for the task activity's user id.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;
import com.ixvolio.duoihinhbatchu.leaderboard.models.TopUser;

import java.util.ArrayList;

final class FriendsLoadCallback implements TopUserProvider {

	final FacebookFriendsLoadTask task;

	FriendsLoadCallback(FacebookFriendsLoadTask task) {
		this.task = task;
	}

	@Override
	public final ArrayList<TopUser> getTopUsers(int start, int count) {
		AppContainer client = task.activity.leaderboardClient;
		String userId = LeaderBoardActivity.getFacebookHelper(task.activity).userId;
		ArrayList<TopUser> users = client.getFriendsTop(userId, start, count);

		// The last element is taken as the rank entry: its rank goes to setFriendRank and it is
		// dropped from the returned rows, so 11 results give 10 rows. A header refresh is then
		// posted to the UI thread.
		int usersSize = users.size();
		if (usersSize > 0) {
			LeaderBoardActivity.setFriendRank(task.activity, users.get(usersSize - 1).getRank());
			users.remove(usersSize - 1);
			task.activity.runOnUiThread(new RefreshBoardRunnable(this));
		}

		return users;
	}
}
