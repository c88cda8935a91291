/*
 * Starts an interactive Facebook login from a dialog button, using the session holder's activity
 * and status callback; when the activity has no holder, the click does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.facebook.Session;
import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

public final class FacebookLoginClickListener implements
		DialogInterface.OnClickListener {

	private LeaderBoardActivity activity;
	
	public FacebookLoginClickListener(LeaderBoardActivity leaderBoardActivity) {
		this.activity = leaderBoardActivity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (LeaderBoardActivity.getFacebookHelper(activity) != null) {
			FacebookSessionHolder helper = LeaderBoardActivity.getFacebookHelper(activity);
			try {
				// Passing true allows the login UI to appear; an exception while opening the
				// session is printed and reported with a toast.
				Session.openActiveSession(helper.activity, true, helper.statusCallback);
			}
			catch (Exception e) {
				 e.printStackTrace();
				 Toast.makeText(helper.activity, "Không thể đăng nhập Facebook", Toast.LENGTH_LONG).show();
			}
		}			
	}

}
