package com.ixriro.android.appsetting;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The "ads" part of the app setting: the banner and popup places, the AdMob unit ids and the
 * more-games link. It also runs the ads: the AdMob interstitial and the own popup ad.
 */
public class AdsSetting {

	public enum Orientation {
		VERTICAL, HORIZONTAL
	}

	private static final int POPUP_WIDTH = 300;

	private static final int POPUP_HEIGHT = 400;

	private String bannerUnitId;

	private String interstitialUnitId;

	private String moreGames;

	private AdsInfo banner;

	private AdsInfo popup;

	private transient volatile InterstitialAd interstitial;

	private transient volatile Bitmap popupVer;

	public AdsInfo getBanner() {
		return banner;
	}

	public AdsInfo getPopup() {
		return popup;
	}

	public String getAD_UNIT_ID_BANNER() {
		return bannerUnitId;
	}

	/**
	 * The interstitial, or null before the first loadInterstitial.
	 */
	public InterstitialAd getInterstitial() {
		return interstitial;
	}

	/**
	 * Starts loading an interstitial unless one is ready.
	 */
	public void loadInterstitial(Activity activity) {
		InterstitialAd ad = interstitial;
		if (ad == null) {
			ad = new InterstitialAd(activity);
			ad.setAdUnitId(interstitialUnitId);
			interstitial = ad;
		}
		if (!ad.isLoaded()) {
			ad.loadAd(new AdRequest());
		}
	}

	/**
	 * Shows the interstitial when it is ready; otherwise starts loading one.
	 */
	public void showInterstitial(Activity activity) {
		InterstitialAd ad = interstitial;
		if (ad != null && ad.isLoaded()) {
			ad.show();
		} else {
			loadInterstitial(activity);
		}
	}

	/**
	 * Prepares the picture of the vertical popup. The own ad's picture is a plain placeholder.
	 */
	public void loadBitmapPopupVer() {
		if (popupVer != null) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(POPUP_WIDTH, POPUP_HEIGHT, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(21, 101, 192));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(64);
		paint.setTextAlign(Paint.Align.CENTER);
		new Canvas(bitmap).drawText("Ad", POPUP_WIDTH / 2, POPUP_HEIGHT / 2, paint);
		popupVer = bitmap;
	}

	public boolean isLoadedPopupVer() {
		return popupVer != null;
	}

	/**
	 * Shows the own popup ad over activity: its picture, which opens the popup's link, and a close
	 * button (beside the picture when HORIZONTAL, below it when VERTICAL). The listener hears of the
	 * click or of the close. Does nothing while the picture is not loaded.
	 */
	public void showPopup(Orientation orientation, final Activity activity,
			final AdsListener listener) {
		Bitmap bitmap = popupVer;
		if (bitmap == null || activity == null || activity.isFinishing()) {
			return;
		}
		final String link = popup != null ? popup.getLink() : null;
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(orientation == Orientation.HORIZONTAL ? LinearLayout.HORIZONTAL
				: LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);

		ImageView picture = new ImageView(activity);
		picture.setImageBitmap(bitmap);
		picture.setAdjustViewBounds(true);
		picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Utils.showStoreApp(activity, link);
				if (listener != null) {
					listener.onClickAds(link);
				}
			}
		});
		layout.addView(picture);

		Button close = new Button(activity);
		close.setText("Close");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		layout.addView(close);

		dialog.setContentView(layout);
		// Closing with the back key counts as the close button.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				if (listener != null) {
					listener.onClickClose();
				}
			}
		});
		dialog.show();
	}

	/**
	 * Opens the setting's more-games link in the store.
	 */
	public void showMoreGame(Activity activity) {
		Utils.showStoreApp(activity, moreGames);
	}
}
