/*
 * Tells the leaderboard adapter its rows changed, so the list redraws them.
 */
package unnamed;

final class AdapterRefreshRunnable implements Runnable {

	private LeaderboardAdapter adapter;

	AdapterRefreshRunnable(LeaderboardAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		adapter.notifyDataSetChanged();
	}

}
