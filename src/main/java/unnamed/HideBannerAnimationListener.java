/*
 * Hides the ad banner once its animation ends; start and repeat events are ignored, and the
 * activity argument is not kept.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.ixriro.android.appsetting.BannerViewComb;
import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

public final class HideBannerAnimationListener implements Animation.AnimationListener {
    /**
     * The only view this listener changes.
     */
    private final BannerViewComb banner;

    public HideBannerAnimationListener(LeaderBoardActivity activity, BannerViewComb banner) {
        this.banner = banner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE: the banner keeps its layout space, unlike GONE.
        this.banner.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
