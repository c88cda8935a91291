/*
 * Backs a leaderboard list with rows fetched page by page from a TopUserProvider through
 * LoadUsersTask. The constructor adds a loading footer to the fragment's list when none is present
 * and starts loading at offset 0. getView starts the next load each time the last loaded row is
 * bound, until endReached is set. Footer changes and refreshes are posted to the UI thread by
 * small runnables that read this adapter's package-private fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;
import com.ixvolio.duoihinhbatchu.leaderboard.TopListFragment;
import com.ixvolio.duoihinhbatchu.leaderboard.models.TopUser;
import com.ixvolio.fpicoword.R;

import java.util.ArrayList;

public final class LeaderboardAdapter extends BaseAdapter {

	/**
	 * Inflated at most once, in the constructor; AddFooterRunnable and FooterRemoveRunnable add
	 * and remove this same view.
	 */
	View footerView;
	// Number of results per request
	int pageSize;
	TopUserProvider provider;
	int pageStart = 2;

	private Context context;
	/**
	 * Once true, getView stops requesting further pages.
	 */
	public boolean endReached = false;

	TopListFragment listFragment;
	ArrayList<TopUser> users = new ArrayList<TopUser>();

	public LeaderboardAdapter(Context c, TopListFragment listFragment,
			int startRank, TopUserProvider provider) {
		context = c;
		this.listFragment = listFragment;
		this.pageSize = 10;
		this.provider = provider;

		try {
			// Checking the footer count keeps a second adapter on the same list from adding
			// another footer. Errors while building the footer are printed, and loading still
			// starts.
			if (this.listFragment.getTopListView().getFooterViewsCount() == 0) {
				// If the footer has not been created yet, do so now
				if (footerView == null) {
					LayoutInflater inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					footerView = inflater.inflate(R.layout.footer_loading_listview,
							null);
				}

				// Add the footer to the view
				listFragment.getActivity().runOnUiThread(
						new AddFooterRunnable(this));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		new LoadUsersTask(this).execute(0);

	}

	// Refreshes the list on the UI thread while the fragment is shown
	static void refreshIfVisible(LeaderboardAdapter adapter) {
		// No refresh is posted while the fragment is hidden or not added, since only an added
		// fragment has an activity to post to.
		if (!adapter.listFragment.isHidden() && adapter.listFragment.isAdded()) {
			adapter.listFragment.getActivity().runOnUiThread(
					new AdapterRefreshRunnable(adapter));
		}
	}

	/**
	 * Posts the removal only when the list has a footer and this adapter inflated one; exceptions
	 * are printed.
	 */
	public final void hideFooter() {
		try {
			if (listFragment.getTopListView().getFooterViewsCount() != 0) {
				// Hide the footer if it exists
				if (footerView != null) {
					listFragment.getActivity().runOnUiThread(
							new FooterRemoveRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final int getCount() {
		return users.size();
	}

	@Override
	public final Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Every row is display-only, so none can be clicked or selected.
	 */
	@Override
	public final boolean isEnabled(int position) {
		return false;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final LeaderRowHolder holder;
		// Rows are reused through a holder kept in the view tag, so findViewById runs only when a
		// new row is inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.leaderboard_item, null);
			holder = new LeaderRowHolder();
			holder.avatarView = (ProfilePictureView) convertView
					.findViewById(R.id.leader_board_item_imgAvatar);
			holder.rankText = (TextView) convertView
					.findViewById(R.id.leader_board_item_txtRank);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.leader_board_item_txtName);
			holder.levelText = (TextView) convertView
					.findViewById(R.id.leader_board_item_txtLevel);
			holder.rubyText = (TextView) convertView
					.findViewById(R.id.leader_board_item_txtRuby);
			convertView.setTag(holder);
		}
		else {
			holder = (LeaderRowHolder) convertView.getTag();
		}
		if (position < users.size()) {
			TopUser u = users.get(position);
			holder.avatarView.setProfileId(u.getFid());
			// Ranks arrive zero-based and are shown one-based, so rank 0 displays as 1.
			holder.rankText.setText(u.getRank() + 1 + "");
			holder.nameText.setText(u.getName());
			holder.levelText.setText("Level: " + u.getLevel());
			holder.rubyText.setText("Ruby: " + u.getRuby());

			int pageEnd = users.size();
			// Only binding the final row triggers a load, with the current row count as the
			// offset: with 10 rows, binding position 9 loads from 10. Binding that row again
			// before the page arrives starts another task.
			if (position == pageEnd - 1 && !endReached) {
				// Last row reached: load the next page
				new LoadUsersTask(this).execute(pageEnd);
			}
		}

		return convertView;
	}
}
