// Stand-in for the Facebook SDK 3 UiLifecycleHelper: ties a status callback to the active session
// while its activity is resumed and keeps the pending share-dialog call.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
	private static final String PENDING_CALL_KEY = "com.facebook.UiLifecycleHelper.pendingCallId";

	private final Activity activity;
	private final Session.StatusCallback callback;
	private FacebookDialog.PendingCall pendingCall;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void onResume() {
		Session session = Session.getActiveSession();
		if (session != null && callback != null) {
			session.addCallback(callback);
		}
	}

	public void onPause() {
		Session session = Session.getActiveSession();
		if (session != null && callback != null) {
			session.removeCallback(callback);
		}
	}

	public void onDestroy() {
		pendingCall = null;
	}

	public void onSaveInstanceState(Bundle outState) {
		if (pendingCall != null) {
			outState.putString(PENDING_CALL_KEY, pendingCall.getCallId().toString());
		}
	}

	public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
		this.pendingCall = pendingCall;
	}
}
