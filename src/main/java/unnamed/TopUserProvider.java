/*
 * Supplies a page of ranked players, count entries from start.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.leaderboard.models.TopUser;

import java.util.ArrayList;

public interface TopUserProvider {

	public ArrayList<TopUser> getTopUsers(int start, int count);

}
