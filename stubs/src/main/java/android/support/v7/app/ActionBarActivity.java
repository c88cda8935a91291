// Stand-in for appcompat-v7's ActionBarActivity: a support-v4 FragmentActivity whose support action
// bar is the framework's own action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {

	/**
	 * The framework action bar of this window, or null when the window has none (e.g. after
	 * FEATURE_NO_TITLE).
	 */
	public ActionBar getSupportActionBar() {
		return getActionBar();
	}
}
