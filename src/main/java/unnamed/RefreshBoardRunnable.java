/*
 * Refreshes the leaderboard header, reaching the activity through the callback's task;
 * FriendsLoadCallback posts it after storing a friend rank.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

final class RefreshBoardRunnable implements Runnable {

	private FriendsLoadCallback callback;

	RefreshBoardRunnable(FriendsLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		LeaderBoardActivity.refreshHeaderFromActivity(callback.task.activity);
	}

}
