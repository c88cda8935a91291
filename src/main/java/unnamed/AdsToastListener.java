/*
 * Shows a short toast in the given activity when an ad is clicked or its close button is pressed.
 */
package unnamed;

import android.widget.Toast;

import com.ixriro.android.adslib.MainActivity;
import com.ixriro.android.appsetting.AdsListener;

public final class AdsToastListener implements AdsListener {
    /**
     * Context for each toast; kept for as long as this listener is referenced.
     */
    private MainActivity activity;

    public AdsToastListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClickAds(String link) {
        // No separator is added, so link "x" shows "Click adsx".
        Toast.makeText(this.activity, "Click ads" + link, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onClickClose() {
        Toast.makeText(this.activity, "Click close", Toast.LENGTH_SHORT).show();
    }
}
