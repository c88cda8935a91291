/*
 * After the click sound, shows more games through the server-provided ads settings. When the
 * fragment has no ads setting, a fixed store listing opens instead, so the button works before or
 * without remote settings.
 */
package unnamed;

import android.view.View;

import com.ixriro.android.appsetting.Utils;
import com.ixvolio.duoihinhbatchu.MainMenuFragment;

public final class MoreGamesClickListener implements View.OnClickListener {

	private MainMenuFragment fragment;

	public MoreGamesClickListener(MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		FragmentHelper moreGamesHelper = MainMenuFragment
				.getFragmentHelper(fragment);
		moreGamesHelper.playClickSound();

		if (MainMenuFragment.getAdsSetting(fragment) != null) {
			MainMenuFragment.getAdsSetting(fragment).showMoreGame(
					MainMenuFragment.getMainActivity(fragment));
		}
		else {
			Utils.showStoreApp(
					MainMenuFragment.getMainActivity(fragment),
					"https://play.google.com/store/apps/details?id=chan.danhbai.dist1&referrer=cpid=348");
		}

	}

}
