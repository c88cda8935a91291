/*
 * Background job that posts the registration payload to the registrar's backend URL, then marks in
 * the registrar's preferences that the backend has it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

final class GcmBackendTask implements Runnable {
    private GcmRegistrar registrar;
    private final Context context;
    private final String registrationId;

    GcmBackendTask(GcmRegistrar registrar, String registrationId, Context context) {
        this.registrar = registrar;
        this.registrationId = registrationId;
        this.context = context;
    }

    @Override
    public final void run() {
        AdUtils.postText(this.registrar.backendUrl, this.registrationId);
        SharedPreferences.Editor editor = this.registrar.getGcmPreferences(this.context).edit();
        // register checks this flag to decide whether to send the stored id again.
        editor.putBoolean("REGESTERED_BACKEND", true);
        // commit writes synchronously; this runs on its own thread.
        editor.commit();
    }
}
