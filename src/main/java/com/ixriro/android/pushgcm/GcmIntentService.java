package com.ixriro.android.pushgcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import unnamed.GcmMessageListener;
import unnamed.NotificationBuilder;
import unnamed.PushInitializer;

/**
 * Handles push intents on the IntentService worker thread. The wake lock taken by
 * GcmBroadcastReceiver is released at the end of every intent, whatever its type.
 */
public class GcmIntentService extends IntentService {

	static final String TAG = "GCM Service";

	NotificationBuilder builder;
	static OnGcmReceiveMsgListener onReceiveMsgAction = null;
	public static Intent activityIntent = null;

	public static Intent getActivityIntent() {
		return activityIntent;
	}

	public static OnGcmReceiveMsgListener getOnReceiveMsgAction() {
		return onReceiveMsgAction;
	}

	public GcmIntentService() {
		super("GcmIntentService");
		// The default listener is installed only when none is set yet, so a listener set earlier
		// through setOnReceiveMsgAction is kept when the service is created again.
		if (onReceiveMsgAction == null) {
			onReceiveMsgAction = new GcmMessageListener(this);
		}
	}

	public static void setActivityIntent(Intent _activityIntent) {
		activityIntent = _activityIntent;
	}

	/**
	 * Set new action when receive a push notification
	 * 
	 * @param listener
	 *            listener called for each received message
	 */
	public static void setOnReceiveMsgAction(OnGcmReceiveMsgListener listener) {
		onReceiveMsgAction = listener;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();

		String messageType = null;
		PushInitializer.init(this);
		// For any other action messageType stays null, so none of the branches below match.
		if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
			messageType = intent.getStringExtra("message_type");
			// A RECEIVE intent with no message_type extra is treated as a regular message.
			if (messageType == null)
				messageType = "gcm";
		}
		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			/*
			 * Filter messages based on message type; only regular GCM
			 * messages are handled.
			 */
			if ("send_error".equals(messageType)) {

			} else if ("deleted_messages".equals(messageType)) {

			} else if ("gcm".equals(messageType)) {
				onReceiveMsgAction.onGcmReceiveMsg(extras);
			}
		}
		// Release the wake lock taken by GcmBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}
}
