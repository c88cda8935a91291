package com.ixvolio.duoihinhbatchu.leaderboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixvolio.fpicoword.R;

import unnamed.LeaderboardAdapter;
import unnamed.TopUserProvider;

/**
 * A leaderboard page: a list of players filled by a LeaderboardAdapter. The base page loads
 * nothing; subclasses give it a provider in loadTopUsers().
 */
public class TopListFragment extends Fragment {

	private ListView topListView;
	// A provider set before the list exists, used once it does
	private TopUserProvider pendingProvider;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.top_list_fragment, container,
				false);
		topListView = (ListView) view.findViewById(R.id.top_list_fragment_list);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (pendingProvider != null) {
			TopUserProvider provider = pendingProvider;
			pendingProvider = null;
			setTopUserProvider(provider);
		} else {
			loadTopUsers();
		}
	}

	public ListView getTopListView() {
		return topListView;
	}

	protected void loadTopUsers() {
	}

	public void setTopUserProvider(TopUserProvider provider) {
		if (topListView == null || getActivity() == null) {
			pendingProvider = provider;
			return;
		}
		LeaderboardAdapter adapter = new LeaderboardAdapter(getActivity(), this,
				0, provider);
		topListView.setAdapter(adapter);
	}
}
