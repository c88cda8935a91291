package unnamed;

import com.ixvolio.duoihinhbatchu.MainMenuFragment;

public final class MainMenuRefreshRunnable implements Runnable {

	private MainMenuFragment fragment;
	private final AppContainer word;

	public MainMenuRefreshRunnable(MainMenuFragment fragment,
			final AppContainer word) {
		this.fragment = fragment;
		this.word = word;
	}

	@Override
	public final void run() {
		AppContainer client = this.word;

		String userId = MainMenuFragment.getRateHelper(fragment).userId;

		int level = MainMenuFragment.getPurchaseHelper(fragment).level;
		int ruby = MainMenuFragment.getPurchaseHelper(fragment).ruby;
		client.pushScore(userId, level, ruby);
	}

}
