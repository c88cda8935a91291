package unnamed;

import android.support.v4.app.Fragment;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

public final class LeaderBoardPagerAdapter extends PagerAdapterBase {

	public LeaderBoardPagerAdapter(LeaderBoardActivity activity,
			FragmentManagerBase fm) {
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

}
