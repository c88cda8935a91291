/*
 * Splash fragment: it starts the access-key task once its activity exists, and on a reported
 * failure it shows an error dialog whose only way out is a retry.
 */
package com.ixvolio.duoihinhbatchu;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvolio.fpicoword.R;

import unnamed.AccessKeyTask;
import unnamed.PlaceholderDialogClickListener;

/**
 * The splash shown while the access key is fetched (AccessKeyTask); a failure offers a retry.
 */
public class PlaceholderFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.game_placeholder, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A new task starts each time the activity is created, so a recreated fragment fetches the
		// key again.
		new AccessKeyTask(this).execute();
	}

	public void showErrorDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle("Lỗi")
				.setMessage("Không kết nối được máy chủ. Hãy kiểm tra kết nối mạng rồi thử lại.")
				.setPositiveButton("Thử lại", new PlaceholderDialogClickListener(this))
				.setCancelable(false)
				.create().show();
	}

	public static MainActivity getMainActivity(PlaceholderFragment fragment) {
		return (MainActivity) fragment.getActivity();
	}
}
