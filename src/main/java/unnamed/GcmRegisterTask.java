/*
 * Runnable that lets register run the blocking registration on a new thread.
 */
package unnamed;

import android.content.Context;

final class GcmRegisterTask implements Runnable {
    private GcmRegistrar registrar;
    private final Context context;

    GcmRegisterTask(GcmRegistrar registrar, Context context) {
        this.registrar = registrar;
        this.context = context;
    }

    @Override
    public final void run() {
        // The returned id is dropped; registerInBackground stores it itself.
        this.registrar.registerInBackground(this.context);
    }
}
