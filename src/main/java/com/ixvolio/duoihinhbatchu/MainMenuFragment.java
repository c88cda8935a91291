/*
 * The menu does its wiring in onActivityCreated. There it takes the host activity, the shared
 * FragmentHelper and a FacebookSessionHolder, then gives each button a listener built with this
 * fragment. Those listeners reach the fragment's state through the static accessors at the bottom,
 * which read the fields set in onActivityCreated. The leaderboard refresh thread starts only when
 * the stored Facebook state has credentials and sendToBackend is set.
 */
package com.ixvolio.duoihinhbatchu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.ixriro.android.appsetting.AdsSetting;
import com.ixriro.android.appsetting.AppSetting;
import com.ixvolio.fpicoword.R;

import unnamed.AppContainer;
import unnamed.DismissDialogClickListener;
import unnamed.EmptyDialogClickListener;
import unnamed.FacebookSessionHolder;
import unnamed.FanpageClickListener;
import unnamed.FragmentHelper;
import unnamed.MainMenuClickListener;
import unnamed.MainMenuRefreshRunnable;
import unnamed.MenuActionClickListener;
import unnamed.MoreGamesClickListener;
import unnamed.PlayButtonClickListener;
import unnamed.PurchaseHelper;
import unnamed.SoundToggleClickListener;
import unnamed.StoreRedirectDialogListener;

/**
 * The main menu: play, info, rate, more games, sound on/off, fan page and leaderboard. When the
 * player's Facebook account is synced with the leaderboard, showing the menu pushes the score.
 */
public class MainMenuFragment extends Fragment {

	/**
	 * These fields stay null until onActivityCreated runs, so the static accessors must not be
	 * used before then.
	 */
	private MainActivity mainActivity;
	private FragmentHelper fragmentHelper;
	private FacebookSessionHolder facebookHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.game_main_menu, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cast ties this fragment to the game's MainActivity; any other host activity throws
		// ClassCastException here.
		mainActivity = (MainActivity) getActivity();
		fragmentHelper = FragmentHelper.getInstance(mainActivity);
		facebookHelper = new FacebookSessionHolder(mainActivity);
		// Preferences are read here, before the check at the end of this method uses
		// hasCredentials and sendToBackend.
		facebookHelper.loadPreferences();

		View root = getView();
		// Each listener gets the fragment itself and reaches its fields through the static
		// accessors.
		root.findViewById(R.id.game_menu_btnPlay).setOnClickListener(
				new PlayButtonClickListener(this));
		root.findViewById(R.id.game_menu_btnInfo).setOnClickListener(
				new MainMenuClickListener(this));
		root.findViewById(R.id.game_menu_btnRate).setOnClickListener(
				new MenuActionClickListener(this));
		root.findViewById(R.id.game_menu_btnMoreGames).setOnClickListener(
				new MoreGamesClickListener(this));
		root.findViewById(R.id.game_menu_btnFanpage).setOnClickListener(
				new FanpageClickListener(this));
		root.findViewById(R.id.game_menu_btnLeaderboard).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The click sound plays before the leaderboard activity is started.
						fragmentHelper.playClickSound();
						startActivity(new Intent(getActivity(), LeaderBoardActivity.class));
					}
				});

		Button soundButton = (Button) root.findViewById(R.id.game_menu_btnSound);
		// The picture is the opposite of the stored state: enabled shows btn_sound_off and
		// disabled shows btn_sound_on.
		soundButton.setBackgroundResource(fragmentHelper.soundSetting.enabled ? R.drawable.btn_sound_off
				: R.drawable.btn_sound_on);
		soundButton.setOnClickListener(new SoundToggleClickListener(this, soundButton));

		// Both conditions must hold. The refresh runs on a new thread, so its work stays off the
		// main thread.
		if (facebookHelper.hasCredentials() && facebookHelper.sendToBackend) {
			new Thread(new MainMenuRefreshRunnable(this, AppContainer.getInstance()))
					.start();
		}
	}

	/**
	 * A new dialog is built on each call. Its close listener is given both the fragment and that
	 * dialog.
	 */
	public void showInfoDialog() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.game_info_dialog);
		dialog.findViewById(R.id.game_info_btnClose).setOnClickListener(
				new DismissDialogClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * It is static and takes the fragment, so listeners can call it. It builds from
	 * fragment.getActivity(), so the fragment must still be attached.
	 */
	public static void showRateDialog(MainMenuFragment fragment) {
		new AlertDialog.Builder(fragment.getActivity())
				.setTitle("Đánh giá")
				.setMessage("Bạn thích trò chơi này? Hãy dành chút thời gian đánh giá 5 sao nhé!")
				.setPositiveButton("Đánh giá", new StoreRedirectDialogListener(fragment))
				.setNegativeButton("Để sau", new EmptyDialogClickListener(fragment))
				.create().show();
	}

	public static FragmentHelper getFragmentHelper(MainMenuFragment fragment) {
		return fragment.fragmentHelper;
	}

	/**
	 * This is null until MainActivity.setAppSetting has been called for the host activity.
	 */
	public static AppSetting getAppSetting(MainMenuFragment fragment) {
		return MainActivity.getAppSetting(fragment.mainActivity);
	}

	public static AdsSetting getAdsSetting(MainMenuFragment fragment) {
		return fragment.mainActivity.getAdsSetting();
	}

	public static MainActivity getMainActivity(MainMenuFragment fragment) {
		return fragment.mainActivity;
	}

	public static FacebookSessionHolder getFacebookHelper(MainMenuFragment fragment) {
		return fragment.facebookHelper;
	}

	/**
	 * The helper is fetched on each call through PurchaseHelper.getInstance with the activity, not
	 * kept in a field.
	 */
	public static PurchaseHelper getPurchaseHelper(MainMenuFragment fragment) {
		return PurchaseHelper.getInstance(fragment.mainActivity);
	}

	/**
	 * This returns the same object the sound button's picture was chosen from in
	 * onActivityCreated.
	 */
	public static FragmentHelper.SoundSetting getSoundSetting(MainMenuFragment fragment) {
		return fragment.fragmentHelper.soundSetting;
	}
}
