/*
 * Attaches the adapter's loading footer to its list view; LeaderboardAdapter's constructor posts
 * it to the UI thread.
 */
package unnamed;

final class AddFooterRunnable implements Runnable {

	private LeaderboardAdapter adapter;
	
	AddFooterRunnable(LeaderboardAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {		
        adapter.listFragment.getTopListView().addFooterView(adapter.footerView);		
	}

}
