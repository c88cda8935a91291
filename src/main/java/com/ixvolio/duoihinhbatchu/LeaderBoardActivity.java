/*
 * Leaderboard screen with two pages in a ViewPager: a global ranking on tab 0 and a friends
 * ranking on tab 1. Facebook login state from FacebookSessionHolder decides whether real
 * leaderboard fragments or empty ones are created, and whether a ScorePushTask runs. The listener
 * and task classes change this activity's state through its static accessors and then call
 * refreshHeaderFromActivity. updateHeader then redraws the name, level, ruby and rank. It also
 * sets up an ad banner from saved settings and passes lifecycle and activity-result calls on to
 * the Facebook helpers.
 */
package com.ixvolio.duoihinhbatchu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.ixriro.android.appsetting.AdsInfo;
import com.ixriro.android.appsetting.AdsSetting;
import com.ixriro.android.appsetting.AppSetting;
import com.ixriro.android.appsetting.BannerViewComb;
import com.ixriro.android.appsetting.SettingManager;
import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.widget.ProfilePictureView;
import com.ixvolio.duoihinhbatchu.leaderboard.TopListFragment;
import com.ixvolio.fpicoword.R;

import unnamed.AppContainer;
import unnamed.BackClickListener;
import unnamed.DismissDialogListener;
import unnamed.EmptyLeaderboardFragment;
import unnamed.FacebookFriendsLoadTask;
import unnamed.FacebookLoginClickListener;
import unnamed.FacebookSessionCallback;
import unnamed.FacebookSessionHolder;
import unnamed.FriendsLeaderboardFragment;
import unnamed.GlobalLeaderboardFragment;
import unnamed.HideBannerAnimationListener;
import unnamed.LeaderBoardPagerAdapter;
import unnamed.PurchaseHelper;
import unnamed.ResetPageClickListener;
import unnamed.ScorePushTask;
import unnamed.TabPageChangeListener;
import unnamed.TabSwitchClickListener;

public class LeaderBoardActivity extends ActionBarActivity {

	/**
	 * Public so the task and listener classes can show and dismiss them.
	 */
	public ProgressDialog loadingDialog;
	public ProgressDialog syncDialog;

	private TopListFragment topFriendsFragment;
	private TopListFragment topAllFragment;

	private ViewPager viewPager;
	private LeaderBoardPagerAdapter pagerAdapter;
	private BannerViewComb bannerView;

	private AppSetting appSetting;
	private AdsSetting adsSetting;

	private FacebookSessionHolder facebookHelper;
	private StatusCallback sessionCallback;

	private TextView nameText;
	private TextView levelText;
	private TextView rubyText;
	private TextView rankText;
	private ProfilePictureView avatarView;

	/**
	 * Zero-based rank, or -1 while unknown; -1 leaves the rank text blank.
	 */
	private int friendRank = -1;
	private int globalRank = -1;

	/**
	 * Selects which rank updateHeader shows: 0 is the global rank, 1 the friends rank, and any
	 * other value leaves the text as it is.
	 */
	public int currentTab = 0;

	private PurchaseHelper progress;
	public AppContainer leaderboardClient = AppContainer.getInstance();

	/**
	 * The static accessors take the activity as an argument so the separate listener and task
	 * classes can read and set its private fields.
	 */
	public static FacebookSessionHolder getFacebookHelper(
			LeaderBoardActivity lbActivity) {
		return lbActivity.facebookHelper;
	}

	public static void setFriendRank(LeaderBoardActivity lbActivity,
			int friendRank) {
		lbActivity.friendRank = friendRank;
	}

	public static PurchaseHelper getProgress(LeaderBoardActivity lbActivity) {
		return lbActivity.progress;
	}

	public static void setGlobalRank(LeaderBoardActivity lbActivity,
			int globalRank) {
		lbActivity.globalRank = globalRank;
	}

	public static void refreshHeaderFromActivity(LeaderBoardActivity lbActivity) {
		lbActivity.updateHeader();
	}

	public static TopListFragment getTopAllFragment(
			LeaderBoardActivity lbActivity) {
		return lbActivity.topAllFragment;
	}

	public static TopListFragment getTopFriendsFragment(
			LeaderBoardActivity lbActivity) {
		return lbActivity.topFriendsFragment;
	}

	/**
	 * Stored credentials mean the user is logged in. In that case a friends load starts with
	 * false, but only when the data is not yet marked as sent to the backend, and the header is
	 * refreshed. Without credentials the active Facebook session is used, or one opened from the
	 * cache. If still none is open, a login dialog is shown. Otherwise the friends load starts
	 * with true.
	 */
	public static void loadRanking(LeaderBoardActivity lbActivity) {
		lbActivity.facebookHelper.loadPreferences();
		if (lbActivity.facebookHelper.hasCredentials()) {
			if (!lbActivity.facebookHelper.sendToBackend) {
				new FacebookFriendsLoadTask(lbActivity).execute(false);
			}
			lbActivity.updateHeader();
		} else {
			// Both session calls may return null, so either may leave activeSession null and lead
			// to the login prompt.
			Session activeSession = Session.getActiveSession();
			if (activeSession == null) {
				activeSession = Session.openActiveSessionFromCache(lbActivity.facebookHelper.activity);
			}
			// Ask for a Facebook login when no open session exists
			if (activeSession == null || !activeSession.isOpened()) {
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
						lbActivity);
				alertBuilder
						.setTitle("Đăng nhập")
						.setMessage(
								"Đăng nhập Facebook để ganh đua cùng bạn bè trên bảng xếp hạng.")
						.setPositiveButton("Đăng nhập",
								new FacebookLoginClickListener(lbActivity))
						.setNegativeButton("Để sau",
								new DismissDialogListener(lbActivity));
				AlertDialog alert = alertBuilder.create();
				alert.show();
			} else {
				new FacebookFriendsLoadTask(lbActivity).execute(true);
			}
		}
	}

	public static ViewPager getViewPager(LeaderBoardActivity lbActivity) {
		return lbActivity.viewPager;
	}

	/**
	 * The name falls back to a placeholder when it is null or empty. Avatar, level and ruby are
	 * set only once progress exists.
	 */
	private void updateHeader() {
		// A null or empty name falls back to the fixed placeholder.
		String name = facebookHelper.getUserName();
		if (name != null && name.length() > 0) {
			nameText.setText(name);
		} else {
			nameText.setText("Thông tin");
		}

		if (progress != null) {
			avatarView.setProfileId(facebookHelper.userId);
			levelText.setText("Level: " + Integer.toString(progress.level));
			rubyText.setText("Ruby: " + Integer.toString(progress.ruby));
		}

		// Ranks are stored zero-based and shown one-based. For example, globalRank 0 on tab 0
		// shows "Hạng: 1", and globalRank -1 shows empty text.
		switch (currentTab) {
		case 0:
			if (globalRank != -1) {
				rankText.setText("Hạng: " + (globalRank + 1));
			} else {
				rankText.setText("");
			}
			break;
		case 1:
			if (friendRank != -1) {
				rankText.setText("Hạng: " + (friendRank + 1));
			} else {
				rankText.setText("");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passing the result to the active Session lets the Facebook SDK finish a login that
		// started in another activity.
		super.onActivityResult(requestCode, resultCode, data);
		if (facebookHelper != null) {
			Session activeSession = Session.getActiveSession();
			if (activeSession != null) {
				activeSession.onActivityResult(facebookHelper.activity,
						requestCode, resultCode, data);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Always null at this point in a new activity, so a fresh callback and holder are built
		// and their saved preferences are loaded.
		if (facebookHelper == null) {
			this.sessionCallback = new FacebookSessionCallback(this);
			facebookHelper = new FacebookSessionHolder(this, sessionCallback);
			facebookHelper.loadPreferences();
		}

		progress = PurchaseHelper.getInstance(this);

		SettingManager settingManager = new SettingManager(this);
		settingManager.loadSavedAppSetting();
		appSetting = settingManager.getAppSetting();
		if (appSetting != null) {
			adsSetting = appSetting.getAds();
		}

		// Real leaderboard fragments are used only when credentials exist and the data is marked
		// as sent to the backend. Otherwise placeholder fragments fill both pages.
		if (facebookHelper != null && facebookHelper.hasCredentials()
				&& facebookHelper.sendToBackend) {
			topFriendsFragment = new FriendsLeaderboardFragment(this);
			topAllFragment = new GlobalLeaderboardFragment(this);
		} else {
			topFriendsFragment = new EmptyLeaderboardFragment(this);
			topAllFragment = new TopListFragment();
		}

		try {
			// Window features must be requested before setContentView, or the platform throws.
			// Both calls therefore come before the layout is set below.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} catch (Exception e) {
		}
		try {
			if (getSupportActionBar() != null) {
				getSupportActionBar().hide();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.setContentView(R.layout.activity_leader_board);

		Button backButton = (Button) findViewById(R.id.leaderboard_act_btn_back);
		backButton.setOnClickListener(new BackClickListener(this));

		nameText = (TextView) findViewById(R.id.leaderboard_act_txt_name);
		levelText = (TextView) findViewById(R.id.leaderboard_act_txt_level);
		rubyText = (TextView) findViewById(R.id.leaderboard_act_txt_ruby);
		rankText = (TextView) findViewById(R.id.leaderboard_act_txt_rank);
		avatarView = (ProfilePictureView) findViewById(R.id.leaderboard_act_img_avatar);
		bannerView = (BannerViewComb) findViewById(R.id.leaderboard_act_bannerComb);

		Button globalButton = (Button) findViewById(R.id.leaderboard_act_btnMoinoi);
		Button friendsButton = (Button) findViewById(R.id.leaderboard_act_btnBanbe);

		viewPager = (ViewPager) findViewById(R.id.leaderboard_act_viewpager);
		// Keeps up to four pages on each side of the current one, so both leaderboard pages keep
		// their views while the user swipes.
		viewPager.setOffscreenPageLimit(4);

		// The adapter gets this activity and can reach the fragments chosen above through the
		// static getters.
		pagerAdapter = new LeaderBoardPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this,
				globalButton, friendsButton));

		// The global and friends buttons switch pages. TabPageChangeListener receives both buttons
		// so it can track page changes made by swiping.
		globalButton.setOnClickListener(new ResetPageClickListener(this));
		friendsButton.setOnClickListener(new TabSwitchClickListener(this));

		System.out.println("Check Ads");
		if (adsSetting != null) {
			// The banner starts hidden and with no animation. It is made visible only when the
			// settings contain banner info, and the DISABLE ad type hides it again.
			bannerView.clearAnimation();
			bannerView.setVisibility(View.INVISIBLE);
			AdsInfo banner = adsSetting.getBanner();
			if (banner != null) {
				bannerView.setAD_UNIT_ID(adsSetting.getAD_UNIT_ID_BANNER());
				bannerView.loadData(adsSetting.getBanner(), this);
				bannerView.setVisibility(View.VISIBLE);
				switch (banner.gendAds()) {
				case ADMOB:
					bannerView.showAdmob();
					break;
				case IXVOLIO:
					bannerView.showIxvoLio();
					break;
				case DISABLE:
					bannerView.setVisibility(View.INVISIBLE);
					break;
				default:
					break;
				}

				// The animation runs whenever banner info exists, even for DISABLE.
				// HideBannerAnimationListener receives the banner view so it can act when the
				// animation changes state.
				Animation bannerAnimation = AnimationUtils
						.loadAnimation(this, R.anim.ani_banner);
				bannerAnimation
						.setAnimationListener(new HideBannerAnimationListener(
								this, bannerView));
				bannerView.startAnimation(bannerAnimation);
			}
		}

		// Preferences are reloaded here so the check below sees current credentials and the
		// sent-to-backend flag before deciding to push the score.
		facebookHelper.loadPreferences();

		if (facebookHelper != null && facebookHelper.hasCredentials()
				&& facebookHelper.sendToBackend) {
			new ScorePushTask(this).execute();
		}

		// Runs last, after the views exist and ranks are still -1, so the first header shows the
		// name, progress and an empty rank.
		updateHeader();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (facebookHelper != null) {
			// The Facebook lifecycle helper must see each activity lifecycle event to manage its
			// session; onPause and onResume below do the same.
			facebookHelper.lifecycleHelper.onDestroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (facebookHelper != null) {
			facebookHelper.lifecycleHelper.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (facebookHelper != null) {
			facebookHelper.lifecycleHelper.onResume();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);

		if (facebookHelper != null) {
			// Lets the Facebook helper store session state in the bundle so it survives when the
			// activity is recreated.
			facebookHelper.saveState(bundle);
		}
	}
}
