/*
 * Pushes the user's level and ruby to the leaderboard client. The user id comes from the
 * fragment's Facebook helper and the counts from its purchase helper, all read when run executes,
 * so the latest values are sent.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.MainMenuFragment;

public final class MainMenuRefreshRunnable implements Runnable {

	private MainMenuFragment fragment;
	private final AppContainer client;

	public MainMenuRefreshRunnable(MainMenuFragment fragment,
			final AppContainer client) {
		this.fragment = fragment;
		this.client = client;
	}

	@Override
	public final void run() {
		String userId = MainMenuFragment.getFacebookHelper(fragment).userId;

		int level = MainMenuFragment.getPurchaseHelper(fragment).level;
		int ruby = MainMenuFragment.getPurchaseHelper(fragment).ruby;
		client.pushScore(userId, level, ruby);
	}

}
