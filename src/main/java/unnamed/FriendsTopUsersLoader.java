/*
 * Loads a page of the friends ranking for the current user id, stores the final entry's rank as
 * the activity's friend rank instead of returning that entry as a row, then posts a header
 * refresh.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;
import com.ixvolio.duoihinhbatchu.leaderboard.models.TopUser;

import java.util.ArrayList;

final class FriendsTopUsersLoader implements TopUserProvider {
    final FriendsLeaderboardFragment fragment;
    private AppContainer source = AppContainer.getInstance();

    FriendsTopUsersLoader(FriendsLeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ArrayList<TopUser> getTopUsers(int start, int count) {
        String userId = LeaderBoardActivity.getFacebookHelper(this.fragment.activity).userId;
        ArrayList<TopUser> resultList = this.source.getFriendsTop(userId, start, count);
        int size = resultList.size();
        // E.g. five rows from the source: the fifth row's rank becomes the friend rank and four
        // rows are returned; with no rows nothing is stored or refreshed.
        if (size > 0) {
            LeaderBoardActivity.setFriendRank(this.fragment.activity, resultList.get(size - 1).getRank());
            resultList.remove(size - 1);
            // Posted through runOnUiThread so the header is updated on the UI thread, whatever
            // thread this runs on.
            this.fragment.activity.runOnUiThread(new RefreshLeaderboardTask(this));
        }
        return resultList;
    }
}
