/*
 * Gives the leaderboard pager two pages: the all-players fragment at position 0 and the friends
 * fragment at every other position. Both come from the activity rather than being created here.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

public final class LeaderBoardPagerAdapter extends FragmentPagerAdapter {

	public LeaderBoardPagerAdapter(LeaderBoardActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	private LeaderBoardActivity activity;

	@Override
	public final Fragment getItem(int position) {
		switch (position) {
			case 0:
				return LeaderBoardActivity.getTopAllFragment(activity);
			default:
				return LeaderBoardActivity.getTopFriendsFragment(activity);
		}
	}

	@Override
	public final int getCount() {
		// Fixed at two, matching the two fragments getItem returns.
		return 2;
	}

}
