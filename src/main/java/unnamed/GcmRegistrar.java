/*
 * Manages push registration in one preferences file. register reads the stored id, which counts
 * only while the saved version code matches the installed one; with no valid id it starts
 * registerInBackground on a new thread, and with a valid id whose backend flag is unset it sends
 * that id again. registerInBackground obtains an id from PushInitializer, saves it with the
 * version code and calls sendRegistrationIdToBackend, which re-reads the id, serialises it with
 * Gson and posts it through GcmBackendTask on another thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.ixriro.android.pushgcm.RegIdGcm;

import java.io.IOException;

/**
 * Keeps the push registration id in preferences named "GCMPush_" plus the sender id, tied to the
 * app version.
 */
public final class GcmRegistrar {
    private final String prefsName;
    private final String senderId;
    /**
     * Created on the first registerInBackground call and reused afterwards.
     */
    private PushInitializer store;
    /**
     * Package-visible so GcmBackendTask can read where to post.
     */
    final String backendUrl;

    public GcmRegistrar(String senderId, String backendUrl) {
        this.backendUrl = backendUrl;
        this.senderId = senderId;
        this.prefsName = "GCMPush_" + this.senderId;
    }

    /**
     * Returns true only when the status equals SUCCESS; every other status returns false.
     */
    public static boolean checkPlayServices(Activity mainActivity) {
        int resultCode = GmsVersionChecker.getPlayServicesStatus(mainActivity);
        if (resultCode != GmsVersionChecker.SUCCESS) {
            if (!GmsVersionChecker.isUserRecoverableError(resultCode)) {
                return false;
            }
            return false;
        }
        return true;
    }

    private static int getAppVersion(Context context) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public final void register(Context context) {
        String regId = getRegistrationId(context);
        // Empty means no id is stored or the stored one belongs to another app version.
        if (regId.isEmpty()) {
            new Thread(new GcmRegisterTask(this, context)).start();
        } else if (!getGcmPreferences(context).getBoolean("REGESTERED_BACKEND", false) && !getRegistrationId(context).isEmpty()) {
            // The stored id is valid but the backend flag is unset, so only the send is repeated.
            sendRegistrationIdToBackend(context);
        }
    }

    public final void sendRegistrationIdToBackend(Context context) {
        String regId = getRegistrationId(context);
        // The JSON carries the platform "android", the app id and the current registration id.
        String json = new Gson().toJson(new RegIdGcm("android", "YOUR_APP_ID", regId));
        new Thread(new GcmBackendTask(this, json, context)).start();
    }

    public final String getRegistrationId(Context context) {
        String registrationId;
        SharedPreferences prefs = getGcmPreferences(context);
        String storedId = prefs.getString("registration_id", "");
        if (storedId == null || storedId.length() == 0) {
            registrationId = "";
        } else {
            registrationId = storedId;
            // A stored id is dropped once the app version changes
            if (prefs.getInt("appVersion", Integer.MIN_VALUE) != getAppVersion(context)) {
                // E.g. stored version 3 with installed version 4 returns ""; a missing appVersion
                // reads as Integer.MIN_VALUE and matches no real version code.
                registrationId = "";
            }
        }
        return registrationId;
    }

    SharedPreferences getGcmPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    }

    public final String registerInBackground(Context context) {
        String regid = "";
        try {
            if (this.store == null) {
                this.store = PushInitializer.getInstance(context);
            }
            // registerGcm may throw IOException; then nothing is stored and "" is returned.
            regid = this.store.registerGcm(this.senderId);
            SharedPreferences prefs = getGcmPreferences(context);
            int appVersion = getAppVersion(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("registration_id", regid);
            editor.putInt("appVersion", appVersion);
            editor.commit();
            // Called only after the commit, because sendRegistrationIdToBackend reads the id back
            // from preferences.
            sendRegistrationIdToBackend(context);
        } catch (IOException ex) {
            ex.printStackTrace();
            regid = "";
        }
        return regid;
    }
}
