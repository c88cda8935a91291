/*
 * Animation listener that hides the banner once the animation finishes; the start and repeat
 * events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.ixriro.android.appsetting.BannerViewComb;
import com.ixvolio.duoihinhbatchu.PlayFragment;

public final class HideBannerAnimationListener2 implements Animation.AnimationListener {
	private final BannerViewComb banner;

	public HideBannerAnimationListener2(PlayFragment fragment,
			BannerViewComb banner) {
		super();
		this.banner = banner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// INVISIBLE rather than GONE keeps the banner's layout space, so surrounding views do not
		// shift.
		banner.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
