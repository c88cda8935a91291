/*
 * Any click scrolls the leaderboard pager back to its first page with a smooth scroll.
 */
package unnamed;

import android.view.View;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

public final class ResetPageClickListener implements View.OnClickListener {
    private LeaderBoardActivity activity;


    public ResetPageClickListener(LeaderBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Page 0 is the one TabPageChangeListener shows with the moinoi button pressed.
        LeaderBoardActivity.getViewPager(this.activity).setCurrentItem(0, true);
    }
}
