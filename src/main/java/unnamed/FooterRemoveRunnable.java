/*
 * Removes the adapter's footer view from the list of the adapter's fragment.
 */
package unnamed;

final class FooterRemoveRunnable implements Runnable {

	private LeaderboardAdapter adapter;

	FooterRemoveRunnable(LeaderboardAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		adapter.listFragment.getTopListView().removeFooterView(adapter.footerView);
	}

}
