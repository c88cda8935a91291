// Stand-in for the Facebook SDK 3 ProfilePictureView: a frame usable from XML layouts that shows a
// placeholder picture - grey without a profile id, a colour picked from the id otherwise.
package com.facebook.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ProfilePictureView extends FrameLayout {
	private ImageView image;

	public ProfilePictureView(Context context) {
		super(context);
		init(context);
	}

	public ProfilePictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ProfilePictureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setProfileId(null);
	}

	public void setProfileId(String profileId) {
		int color = Color.LTGRAY;
		if (profileId != null && profileId.length() > 0) {
			float[] hsv = { (profileId.hashCode() & 0x7fffffff) % 360, 0.5f, 0.8f };
			color = Color.HSVToColor(hsv);
		}
		image.setImageDrawable(new ColorDrawable(color));
	}
}
