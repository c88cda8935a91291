/*
 * Reacts to session state changes: once the session is open it refreshes the helper and may start
 * a friends load task.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;
import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

public final class FacebookSessionCallback implements Session.StatusCallback {
    private LeaderBoardActivity activity;

    public FacebookSessionCallback(LeaderBoardActivity leaderBoardActivity) {
        this.activity = leaderBoardActivity;
    }

    @Override
    public final void call(Session session, SessionState state, Exception exception) {
        // Any state that is not opened is ignored.
        if (state.isOpened()) {
            LeaderBoardActivity.getFacebookHelper(this.activity).refreshSession();
            // Without publish permissions the task runs with true; with them it runs with false,
            // and only while friends are not loaded yet.
            if (!LeaderBoardActivity.getFacebookHelper(this.activity).hasPublishPermissions()) {
                new FacebookFriendsLoadTask(this.activity).execute(true);
            } else if (!LeaderBoardActivity.getFacebookHelper(this.activity).friendsLoaded) {
                new FacebookFriendsLoadTask(this.activity).execute(false);
            }
        }
    }
}
