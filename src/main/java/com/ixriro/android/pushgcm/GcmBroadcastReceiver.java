package com.ixriro.android.pushgcm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Receives the push intent and hands it to GcmIntentService under a partial wake lock, so the
 * device stays awake until the service has handled it. The lock is keyed by an id put in the
 * service intent; GcmIntentService releases it through completeWakefulIntent.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

	static final String EXTRA_WAKE_LOCK_ID = "com.ixriro.android.pushgcm.wakelockid";
	// A lock not released by then is let go by itself.
	static final long WAKE_LOCK_TIMEOUT = 60 * 1000;

	private static final SparseArray<PowerManager.WakeLock> activeWakeLocks = new SparseArray<PowerManager.WakeLock>();
	private static int nextId = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The same intent, with its action and extras, addressed to GcmIntentService.
		Intent service = new Intent(intent).setComponent(new ComponentName(context, GcmIntentService.class));
		startWakefulService(context, service);
		if (isOrderedBroadcast()) {
			setResultCode(Activity.RESULT_OK);
		}
	}

	/**
	 * Starts the service and takes a wake lock for it; returns the started component, or null
	 * (and no lock is held) when the service could not be started.
	 */
	static ComponentName startWakefulService(Context context, Intent intent) {
		synchronized (activeWakeLocks) {
			int id = nextId;
			nextId++;
			if (nextId <= 0) {
				nextId = 1;
			}
			intent.putExtra(EXTRA_WAKE_LOCK_ID, id);
			ComponentName comp = context.startService(intent);
			if (comp == null) {
				return null;
			}
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GcmBroadcastReceiver:" + id);
			wl.setReferenceCounted(false);
			wl.acquire(WAKE_LOCK_TIMEOUT);
			activeWakeLocks.put(id, wl);
			return comp;
		}
	}

	/**
	 * Releases the wake lock taken for the intent. Returns false when the intent was not started
	 * by this receiver (it has no lock id), true otherwise, also when the lock already timed out.
	 */
	public static boolean completeWakefulIntent(Intent intent) {
		final int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
		if (id == 0) {
			return false;
		}
		synchronized (activeWakeLocks) {
			PowerManager.WakeLock wl = activeWakeLocks.get(id);
			if (wl != null) {
				wl.release();
				activeWakeLocks.remove(id);
			}
			return true;
		}
	}
}
