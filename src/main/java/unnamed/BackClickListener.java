/*
 * Sends any click on its view to the leaderboard activity's back handling, the same path the
 * system back key takes.
 */
package unnamed;

import android.view.View;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

public final class BackClickListener implements View.OnClickListener {
    private LeaderBoardActivity activity;


    public BackClickListener(LeaderBoardActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
