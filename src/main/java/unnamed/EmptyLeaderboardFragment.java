/*
 * Leaderboard page whose rows come from EmptyTopUsersLoader, which queries the friends ranking
 * with an empty user id.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;
import com.ixvolio.duoihinhbatchu.leaderboard.TopListFragment;

public final class EmptyLeaderboardFragment extends TopListFragment {
    /**
     * The activity argument is not stored.
     */
    public EmptyLeaderboardFragment(LeaderBoardActivity activity) {}

    // Restores the page after the screen is recreated.
    public EmptyLeaderboardFragment() {}

    @Override
    protected final void loadTopUsers() {
        setTopUserProvider(new EmptyTopUsersLoader(this));
    }
}
