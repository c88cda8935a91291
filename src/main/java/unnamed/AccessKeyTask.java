/*
 * Sets up the shared sound pool and fetches an access key off the UI thread, then stores the key
 * and opens the main menu on the UI thread. doInBackground hands the work to loadAccessKey, which
 * returns null on any exception. A null result sends onPostExecute straight to the fragment's
 * error dialog. A failure while storing the token or showing the menu also falls back to that
 * dialog.
 */
package unnamed;

import android.os.AsyncTask;

import com.ixvolio.duoihinhbatchu.PlaceholderFragment;
import com.ixvolio.fpicoword.R;

public final class AccessKeyTask extends AsyncTask<Void, Void, String> {

	private PlaceholderFragment fragment;

	/**
	 * The load listener is registered before the three sounds are loaded, so it receives their
	 * completions. The key request sends the suffix "a" together with the md5Hex digest of the
	 * device id joined to that same suffix. Any exception leaves the key null.
	 */
	private String loadAccessKey() {
		String accessKey = null;
		try {
			FragmentHelper helper = FragmentHelper.getInstance(PlaceholderFragment
					.getMainActivity(fragment));
			helper.soundPool.setOnLoadCompleteListener(new SoundLoadListener(helper));

			helper.clickSoundId = helper.soundPool.load(helper.context, R.raw.button_click, 1);
			helper.winSoundId = helper.soundPool.load(helper.context, R.raw.button_win, 1);
			helper.failSoundId = helper.soundPool.load(helper.context, R.raw.fail, 1);

			QuestionApiClient client = QuestionApiClient.getInstance();
			String clientId = client.getDeviceId();
			String hashInput = clientId + "a";
			String digest = AdUtils.md5Hex(hashInput);
			accessKey = client.fetchAccessKey("a", digest);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return accessKey;
	}

	@Override
	protected final String doInBackground(Void... params) {
		return loadAccessKey();
	}

	@Override
	protected final void onPostExecute(String s) {
		if (s != null) {
			try {
				QuestionApiClient.getInstance().setToken(s);

				PlaceholderFragment.getMainActivity(fragment).showMainMenu();
			}
			catch (Exception e) {
				e.printStackTrace();
				try {
					fragment.showErrorDialog();
				}
				catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		else {
			try {
				fragment.showErrorDialog();
			}
			catch (Exception e) {
				e.printStackTrace();
				try {
					fragment.showErrorDialog();
				}
				catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}

	}

	public AccessKeyTask(PlaceholderFragment fragment) {
		this.fragment = fragment;
	}
}
