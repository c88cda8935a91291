// Stand-in for the AdMob SDK's full-screen ad (com.google.android.gms.ads.InterstitialAd): no ad network is
// reached. loadAd makes the ad ready at once; show() puts a plain dialog ("Ad" and a close button) over the
// activity it was made with, reports onAdOpened, and onAdClosed when the dialog goes (at once when there is
// no activity to show it over). A shown ad is used up and must be loaded again.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;

import unnamed.AdListenerBase;

public final class InterstitialAd {

	private final Context context;

	private String adUnitId;

	private AdListenerBase adListener;

	private volatile boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListenerBase listener) {
		this.adListener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		final AdListenerBase listener = adListener;
		boolean shown = false;
		if (context instanceof Activity && !((Activity) context).isFinishing()) {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER);
			layout.setBackgroundColor(Color.DKGRAY);
			TextView text = new TextView(context);
			text.setText("Ad");
			text.setTextColor(Color.WHITE);
			text.setTextSize(32);
			text.setGravity(Gravity.CENTER);
			text.setPadding(40, 80, 40, 80);
			layout.addView(text);
			if (adUnitId != null) {
				TextView unit = new TextView(context);
				unit.setText(adUnitId);
				unit.setTextColor(Color.LTGRAY);
				unit.setGravity(Gravity.CENTER);
				layout.addView(unit);
			}
			Button close = new Button(context);
			close.setText("Close");
			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			layout.addView(close);
			dialog.setContentView(layout);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface d) {
					if (listener != null) {
						listener.onAdClosed();
					}
				}
			});
			dialog.show();
			shown = true;
		}
		if (listener != null) {
			listener.onAdOpened();
			// With no activity to show it over, the ad closes as soon as it opens.
			if (!shown) {
				listener.onAdClosed();
			}
		}
	}
}
