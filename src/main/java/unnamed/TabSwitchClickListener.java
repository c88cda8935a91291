/*
 * Moves the leaderboard pager to index 1 with smooth scrolling, the friends page in
 * LeaderBoardPagerAdapter's order.
 */
package unnamed;

import android.view.View;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

public final class TabSwitchClickListener implements View.OnClickListener {

	private LeaderBoardActivity activity;
	
	public TabSwitchClickListener(LeaderBoardActivity leaderBoardActivity) {
		activity = leaderBoardActivity;
	}
	@Override
	public final void onClick(View v) {
		LeaderBoardActivity.getViewPager(activity).setCurrentItem(1, true);			
	}

}
