/*
 * Keeps the leaderboard tab buttons and header in step with the pager. Each page selection stores
 * the index in the activity's currentTab and refreshes the header, then swaps the two button
 * backgrounds so the selected page's button shows pressed. Selecting page 1 also calls
 * loadRanking.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;
import com.ixvolio.fpicoword.R;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    private LeaderBoardActivity activity;
    private final Button banbeButton;
    private final Button moinoiButton;

    public TabPageChangeListener(LeaderBoardActivity activity, Button moinoiButton, Button banbeButton) {
        this.activity = activity;
        this.moinoiButton = moinoiButton;
        this.banbeButton = banbeButton;
    }

    /**
     * Scroll progress is ignored; only completed page selections change anything.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageSelected(int position) {
        // Stored before the header refresh, which runs right after with the new index.
        this.activity.currentTab = position;
        LeaderBoardActivity.refreshHeaderFromActivity(this.activity);
        switch (position) {
            case 0:
                this.moinoiButton.setBackgroundResource(R.drawable.btn_moinoi_pressed);
                this.banbeButton.setBackgroundResource(R.drawable.btn_banbe_normal);
                return;
            case 1:
                this.moinoiButton.setBackgroundResource(R.drawable.btn_moinoi_normal);
                this.banbeButton.setBackgroundResource(R.drawable.btn_banbe_pressed);
                // Runs only when page 1 is selected, so returning to it loads the ranking again.
                LeaderBoardActivity.loadRanking(this.activity);
                return;
            // Any other index updates only currentTab and the header, leaving the buttons as they
            // were.
            default:
                return;
        }
    }
}
