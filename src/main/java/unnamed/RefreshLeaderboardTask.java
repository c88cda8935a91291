/*
 * Runnable that FriendsTopUsersLoader posts to the UI thread to refresh the leaderboard header
 * after the friend rank is set.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

final class RefreshLeaderboardTask implements Runnable {
    private FriendsTopUsersLoader owner;

    RefreshLeaderboardTask(FriendsTopUsersLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LeaderBoardActivity.refreshHeaderFromActivity(this.owner.fragment.activity);
    }
}
