/*
 * Leaderboard page filled through FriendsTopUsersLoader, which reads this fragment's activity
 * field to get the user id, store the friend rank and refresh the header.
 */
package unnamed;

import android.app.Activity;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;
import com.ixvolio.duoihinhbatchu.leaderboard.TopListFragment;

public final class FriendsLeaderboardFragment extends TopListFragment {
    LeaderBoardActivity activity;

    public FriendsLeaderboardFragment(LeaderBoardActivity activity) {
        this.activity = activity;
    }

    // Restores the page after the screen is recreated; onAttach hands it the new screen.
    public FriendsLeaderboardFragment() {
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
        setTopUserProvider(new FriendsTopUsersLoader(this));
    }
}
