package unnamed;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;
import com.ixvolio.duoihinhbatchu.leaderboard.TopListFragment;

/**
 * Leaderboard page whose rows come from GlobalTopUsersLoader.
 */
public final class GlobalLeaderboardFragment extends TopListFragment {
    LeaderBoardActivity activity;

    public GlobalLeaderboardFragment(LeaderBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void loadTopUsers() {
        setTopUserProvider(new GlobalTopUsersLoader(this));
    }
}
