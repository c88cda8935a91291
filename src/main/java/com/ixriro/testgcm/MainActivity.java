/*
 * Demo screen for push setup. When Play services are available, it registers the device through
 * GcmRegistrar, sets the notification icon and stores the intent that GcmIntentService hands out.
 * Two view handlers send the registration ID to the backend or show it on screen.
 */
package com.ixriro.testgcm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixriro.android.pushgcm.GcmIntentService;

import unnamed.AdLog;
import unnamed.GcmRegistrar;
import unnamed.NotificationUtil;

public class MainActivity extends Activity {

	private GcmRegistrar gcmRegistrar;
	private TextView idText;
	private Context appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AdLog.layoutMain);
		idText = (TextView) findViewById(AdLog.display);
		
		appContext = getApplicationContext();
		// The registrar gets a sender ID and the backend register URL, which sendId later posts
		// to.
		gcmRegistrar = new GcmRegistrar("YOUR_GCM_SENDER_ID",
				"http://push.example:8888/notify_service-0.0.1-SNAPSHOT/notify/register");
		// When the check fails, nothing in the block runs, so no registration, icon or activity
		// intent is set.
		if (gcmRegistrar.checkPlayServices(this)) {
			gcmRegistrar.register(appContext);
			NotificationUtil.iconResId = AdLog.notificationIcon;
			// Kept in a static field that GcmIntentService.getActivityIntent returns, so it lasts
			// only while the process lives.
			GcmIntentService.setActivityIntent(new Intent(
					getApplicationContext(), MainActivity.class));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void sendId(View v) {
		gcmRegistrar.sendRegistrationIdToBackend(this);
	}

	public void showId(View v) {
		idText.setText(gcmRegistrar.getRegistrationId(appContext));
	}
}
