/*
 * Opens the fan page screen and passes it the page address from the fetched app settings. A fixed
 * default is used when the settings or their Facebook section are absent or give no page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixriro.android.appsetting.FacebookSetting;
import com.ixvolio.duoihinhbatchu.FanpageActivity;
import com.ixvolio.duoihinhbatchu.MainMenuFragment;

public final class FanpageClickListener implements View.OnClickListener {

	private MainMenuFragment fragment;

	public FanpageClickListener(MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		String url = null;
		if (MainMenuFragment.getAppSetting(fragment) != null) {
			FacebookSetting fbSetting = MainMenuFragment.getAppSetting(fragment)
					.getFb();
			if (fbSetting != null) {
				url = fbSetting.getPage();
			}
		}
		if (url == null) {
			url = "https://www.facebook.com/example.fanpage";
		}

		Intent fanpageIntent = new Intent(fragment.getActivity(), FanpageActivity.class);
		
		// The address travels under this extra key, so whatever reads the intent must use the same
		// name.
		fanpageIntent.putExtra("batchu_fanpage_fb_url", url);
		
		fragment.startActivity(fanpageIntent);
	}

}
