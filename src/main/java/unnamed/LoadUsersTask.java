package unnamed;

import android.os.AsyncTask;

import com.ixvolio.duoihinhbatchu.leaderboard.models.TopUser;

import java.util.ArrayList;

/**
 * Loads one page of players from the adapter's provider, starting at the rank given as the first
 * parameter, and appends it to the adapter. A short page ends the list.
 */
final class LoadUsersTask extends AsyncTask<Integer, Void, ArrayList<TopUser>> {

	private LeaderboardAdapter adapter;
	private int start;

	LoadUsersTask(LeaderboardAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected final ArrayList<TopUser> doInBackground(Integer... params) {
		start = params[0];
		return adapter.provider.getTopUsers(start, adapter.pageSize);
	}

	@Override
	protected final void onPostExecute(ArrayList<TopUser> result) {
		// A page asked for twice (the last row is drawn more than once) is appended only once
		if (start != adapter.users.size()) {
			return;
		}
		adapter.users.addAll(result);
		if (result.size() < adapter.pageSize) {
			adapter.endReached = true;
			adapter.hideFooter();
		}
		adapter.notifyDataSetChanged();
	}
}
