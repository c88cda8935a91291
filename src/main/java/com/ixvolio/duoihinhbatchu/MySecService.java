package com.ixvolio.duoihinhbatchu;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.ixvolio.fpicoword.R;

import java.util.Calendar;
import java.util.Locale;

import unnamed.NotificationUtil;
import unnamed.ServiceLoopRunnable;

/**
 * Background service of the daily reminder: a single thread checks the clock every DELAY ms and
 * posts the reminder once a day, when the clock has reached TIME_NOTI.
 */
public class MySecService extends Service {

	static final String TIME_NOTI = "20:00";
	static final int DELAY = 60000;
	static final String PREFS_NAME = "MySecService";
	static final String KEY_LAST_NOTI_DAY = "lastNotiDay";
	static final int NOTIFICATION_ID = 2;

	// One loop thread at a time; it runs until the service is destroyed.
	private static Thread loopThread;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		keepIconValid();
		synchronized (MySecService.class) {
			if (loopThread == null) {
				loopThread = new Thread(new ServiceLoopRunnable(this, TIME_NOTI, DELAY), "MySecService");
				loopThread.start();
			}
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		synchronized (MySecService.class) {
			if (loopThread != null) {
				loopThread.interrupt();
				loopThread = null;
			}
		}
		super.onDestroy();
	}

	// Notifications (the reminder and pushes) need a real icon; one set before (the push demo's)
	// is kept.
	private static void keepIconValid() {
		if (NotificationUtil.iconResId == 0) {
			NotificationUtil.iconResId = R.drawable.ic_launcher;
		}
	}

	/**
	 * Posts the reminder, opening MainActivity, when the clock has reached timeNoti ("HH:mm") and no
	 * reminder was posted today yet; the day is kept in preferences.
	 */
	public static synchronized void checkNotification(MySecService service, String timeNoti) {
		Calendar now = Calendar.getInstance();
		String[] parts = timeNoti.split(":");
		int notiMinutes = Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
		if (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) < notiMinutes) {
			return;
		}
		String today = String.format(Locale.US, "%04d-%02d-%02d", now.get(Calendar.YEAR),
				now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
		SharedPreferences prefs = service.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (today.equals(prefs.getString(KEY_LAST_NOTI_DAY, ""))) {
			return;
		}
		keepIconValid();
		Intent intent = new Intent(service, MainActivity.class);
		NotificationUtil.showNotification(service, NOTIFICATION_ID, service.getString(R.string.reminder_title),
				service.getString(R.string.reminder_text), intent);
		prefs.edit().putString(KEY_LAST_NOTI_DAY, today).commit();
	}
}
