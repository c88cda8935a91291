/*
 * Leaderboard page filled through GlobalTopUsersLoader, which reads this fragment's activity field
 * to reach the client, the user id and the header.
 */
package unnamed;

import android.app.Activity;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;
import com.ixvolio.duoihinhbatchu.leaderboard.TopListFragment;

public final class GlobalLeaderboardFragment extends TopListFragment {
    LeaderBoardActivity activity;

    public GlobalLeaderboardFragment(LeaderBoardActivity activity) {
        this.activity = activity;
    }

    // Restores the page after the screen is recreated; onAttach hands it the new screen.
    public GlobalLeaderboardFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Replaces whatever the constructor stored with the activity actually attached; the cast
        // throws if the host is not a LeaderBoardActivity.
        this.activity = (LeaderBoardActivity) activity;
    }

    @Override
    protected final void loadTopUsers() {
        setTopUserProvider(new GlobalTopUsersLoader(this));
    }
}
