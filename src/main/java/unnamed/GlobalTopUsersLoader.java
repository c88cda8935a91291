/*
 * Loads a page of the global ranking for the current user id through the activity's client, and
 * keeps the final entry's rank as the global rank instead of returning it as a row.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;
import com.ixvolio.duoihinhbatchu.leaderboard.models.TopUser;

import java.util.ArrayList;

final class GlobalTopUsersLoader implements TopUserProvider {
    final GlobalLeaderboardFragment fragment;


    GlobalTopUsersLoader(GlobalLeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ArrayList<TopUser> getTopUsers(int start, int count) {
        // Uses the activity's client field, while the friends and empty loaders call
        // AppContainer.getInstance().
        AppContainer appContainer = this.fragment.activity.leaderboardClient;
        String userId = LeaderBoardActivity.getFacebookHelper(this.fragment.activity).userId;
        ArrayList<TopUser> resultList = appContainer.getGlobalTop(userId, start, count);
        int size = resultList.size();
        // The rank goes to setGlobalRank, then the entry is removed and a header refresh is
        // posted.
        if (size > 0) {
            // E.g. three rows: the third row's rank becomes the global rank and two rows are
            // returned; with no rows nothing changes.
            LeaderBoardActivity.setGlobalRank(this.fragment.activity, resultList.get(size - 1).getRank());
            resultList.remove(size - 1);
            // Posted through runOnUiThread so the header is updated on the UI thread.
            this.fragment.activity.runOnUiThread(new GlobalRefreshTask(this));
        }
        return resultList;
    }
}
