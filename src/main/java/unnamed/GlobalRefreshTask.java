/*
 * Runnable that GlobalTopUsersLoader posts to the UI thread to refresh the leaderboard header
 * after the global rank is set.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

final class GlobalRefreshTask implements Runnable {
    private GlobalTopUsersLoader owner;

    GlobalRefreshTask(GlobalTopUsersLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LeaderBoardActivity.refreshHeaderFromActivity(this.owner.fragment.activity);
    }
}
