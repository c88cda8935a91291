package unnamed;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;
import com.ixvolio.duoihinhbatchu.leaderboard.TopListFragment;

/**
 * Leaderboard page whose rows come from FriendsTopUsersLoader.
 */
public final class FriendsLeaderboardFragment extends TopListFragment {
    LeaderBoardActivity activity;

    public FriendsLeaderboardFragment(LeaderBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void loadTopUsers() {
        // The loader keeps this fragment in order to reach the activity.
        setTopUserProvider(new FriendsTopUsersLoader(this));
    }
}
