/*
 * Runnable that fetches the app settings from a fixed URL into the SettingManager and then saves
 * them; the activity argument is not kept.
 */
package unnamed;

import com.ixriro.android.adslib.MainActivity;
import com.ixriro.android.appsetting.SettingManager;

public final class SettingFetchTask implements Runnable {
    private final SettingManager settingManager;

    public SettingFetchTask(MainActivity activity, SettingManager settingManager) {
        this.settingManager = settingManager;
    }

    @Override
    public final void run() {
        this.settingManager.getSettingFromServer("http://settings.example/apps/game/game.setting.android.json");
        // Called after the fetch call returns, on the same thread.
        this.settingManager.saveAppSetting();
    }
}
