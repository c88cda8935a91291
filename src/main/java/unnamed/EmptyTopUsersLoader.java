/*
 * Fetches a page of the friends ranking for an empty user id and drops its final entry before
 * returning.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.leaderboard.models.TopUser;

import java.util.ArrayList;

final class EmptyTopUsersLoader implements TopUserProvider {
    private AppContainer source = AppContainer.getInstance();


    EmptyTopUsersLoader(EmptyLeaderboardFragment emptyLeaderboardFragment) {}


    @Override
    public final ArrayList<TopUser> getTopUsers(int start, int count) {
        ArrayList<TopUser> resultList = this.source.getFriendsTop("", start, count);
        int size = resultList.size();
        // Removes the last row whenever one exists: five rows return four, one row returns an
        // empty list, and an empty list is returned unchanged.
        if (size > 0) {
            resultList.remove(size - 1);
        }
        return resultList;
    }
}
