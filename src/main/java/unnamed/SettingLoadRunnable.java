/*
 * Fetches the remote app settings, saves them and applies them to the main activity: the question
 * API base URL, the update and ads settings, then ad setup. A null setting skips all of these
 * steps. Any exception is printed and leaves the remaining steps undone.
 */
package unnamed;

import com.ixriro.android.appsetting.AppSetting;
import com.ixriro.android.appsetting.SettingManager;
import com.ixvolio.duoihinhbatchu.MainActivity;

public final class SettingLoadRunnable implements Runnable {

	private MainActivity activity;
	
	public SettingLoadRunnable(MainActivity mainActivity,
			final SettingManager settingManager) {
		this.activity = mainActivity;
		this.settingManager = settingManager;
	}

	private final SettingManager settingManager;

	@Override
	public final void run() {
		try {
			settingManager
					.getSettingFromServer(
							"http://game-server.example/apps/batchu/4hinh1tu.setting.android.v1.json");
			settingManager.saveAppSetting();

			AppSetting appSetting = settingManager
					.getAppSetting();
			if (appSetting != null) {
				MainActivity.setAppSetting(activity, appSetting);

				String ip = MainActivity.getAppSetting(activity).getIp();
				String ipValid = "";
				if (ip == null || ip.length() == 0) {
					ipValid = "http://game-server.example/";
				}
				else {
					ipValid = ip;
					if (!ipValid.startsWith("http://")
							&& !ipValid.startsWith("https://")) {
						ipValid = "http://" + ipValid;
					}
					if (!ipValid.endsWith("/")) {
						ipValid = ipValid + "/";
					}
				}
				QuestionApiClient.setBaseUrl(ipValid);

				MainActivity.setUpdateSetting(activity, MainActivity.getAppSetting(activity)
						.getUpdate());
				MainActivity.setAdsSetting(activity, MainActivity.getAppSetting(activity)
						.getAds());
				
				MainActivity.callSetupAds(activity);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
