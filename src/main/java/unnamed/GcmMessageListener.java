/*
 * Turns a received push bundle into notification id 1, picking the overload by whether the bundle
 * has a url and whether the service has an activity intent.
 */
package unnamed;

import android.os.Bundle;

import com.ixriro.android.pushgcm.GcmIntentService;
import com.ixriro.android.pushgcm.OnGcmReceiveMsgListener;

public final class GcmMessageListener implements OnGcmReceiveMsgListener {
    private GcmIntentService service;

    public GcmMessageListener(GcmIntentService service) {
        this.service = service;
    }


    @Override
    public final void onGcmReceiveMsg(Bundle bundle) {
        String title = bundle.getString("title");
        String content = bundle.getString("content");
        String url = bundle.getString("url");
        // Missing title or content become empty strings so the notification never gets null text.
        if (title == null) {
            title = "";
        }
        if (content == null) {
            content = "";
        }
        // With a url, that overload builds the tap action; otherwise the static activityIntent is
        // used when set, and with neither the notification has no tap action.
        if (url == null) {
            if (GcmIntentService.activityIntent == null) {
                // The fixed id 1 means each new message replaces the previous one.
                NotificationUtil.showNotification(this.service, 1, title, content);
            } else {
                NotificationUtil.showNotification(this.service, 1, title, content, GcmIntentService.activityIntent);
            }
        } else {
            NotificationUtil.showNotification(this.service, 1, title, content, url);
        }
    }
}
