/*
 * Both banners sit stacked in one FrameLayout and start GONE. setAD_UNIT_ID and loadData only
 * store values, and nothing shows until a show method makes one view visible and hides the other.
 * The own banner's click reads adsInfo and activity when it happens, so loadData may come after
 * construction.
 */
package com.ixriro.android.appsetting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner place that shows either an AdMob banner or an own banner (a click opens the banner's
 * link). Both banners are plain placeholders: an "Ad" strip in the banner's colour.
 */
public class BannerViewComb extends FrameLayout {

	private static final int BANNER_HEIGHT_DP = 50;

	private TextView admobView;

	private TextView ixvolioView;

	private String adUnitId;

	private AdsInfo adsInfo;

	private Activity activity;

	public BannerViewComb(Context context) {
		super(context);
		init(context);
	}

	public BannerViewComb(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BannerViewComb(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Every constructor runs init, so both views exist whether the banner is inflated from a
	 * layout or built in code.
	 */
	private void init(Context context) {
		admobView = makeBanner(context, Color.DKGRAY);
		ixvolioView = makeBanner(context, Color.rgb(21, 101, 192));
		ixvolioView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before loadData the click does nothing. Utils.showStoreApp also ignores a null
				// activity or an empty link.
				if (adsInfo != null) {
					Utils.showStoreApp(activity, adsInfo.getLink());
				}
			}
		});
		addView(admobView);
		addView(ixvolioView);
	}

	private TextView makeBanner(Context context, int colour) {
		TextView view = new TextView(context);
		view.setText("Ad");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(colour);
		view.setGravity(Gravity.CENTER);
		// 50 dp is turned into pixels for this display; at a density of 2.0 that is 100 px.
		view.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				BANNER_HEIGHT_DP, context.getResources().getDisplayMetrics()));
		view.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		view.setVisibility(View.GONE);
		return view;
	}

	public void setAD_UNIT_ID(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Takes the banner's setting; nothing shows until showAdmob or showIxvoLio.
	 */
	public void loadData(AdsInfo adsInfo, Activity activity) {
		this.adsInfo = adsInfo;
		this.activity = activity;
	}

	public void showAdmob() {
		// The unit id is read at this call, so setAD_UNIT_ID has to come first for the id to
		// appear in the strip.
		admobView.setText(adUnitId != null ? "Ad  " + adUnitId : "Ad");
		admobView.setVisibility(View.VISIBLE);
		ixvolioView.setVisibility(View.GONE);
	}

	public void showIxvoLio() {
		ixvolioView.setVisibility(View.VISIBLE);
		admobView.setVisibility(View.GONE);
	}
}
