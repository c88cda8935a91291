// Stand-in for the Facebook SDK 3 Session: a login to the local stand-in user that opens at once.
// The active session is static; an opened session's permissions are remembered in SharedPreferences
// so openActiveSessionFromCache can reopen it.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Session {
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	/** A request for more permissions. */
	public static class NewPermissionsRequest {
		final Activity activity;
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.activity = activity;
			this.permissions = new ArrayList<String>(permissions);
		}

		public NewPermissionsRequest(Activity activity, String... permissions) {
			this(activity, Arrays.asList(permissions));
		}
	}

	private static final String PREFS_NAME = "facebook_session";
	private static final String KEY_OPENED = "opened";
	private static final String KEY_PERMISSIONS = "permissions";
	private static final List<String> LOGIN_PERMISSIONS = Arrays.asList("public_profile",
			"user_friends");

	private static Session activeSession;

	private final Context context;
	private volatile SessionState state;
	private final List<String> permissions;
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

	private Session(Context context, SessionState state, List<String> permissions) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext()
				: context;
		this.state = state;
		this.permissions = new ArrayList<String>(permissions);
	}

	public static synchronized Session getActiveSession() {
		return activeSession;
	}

	public static synchronized void setActiveSession(Session session) {
		activeSession = session;
	}

	/** Logs the local user in at once and tells the callback the session is OPENED. */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI,
			StatusCallback callback) {
		Session session = new Session(activity, SessionState.OPENED, LOGIN_PERMISSIONS);
		session.remember();
		setActiveSession(session);
		if (callback != null) {
			session.addCallback(callback);
		}
		session.notifyCallbacks();
		return session;
	}

	/** Reopens the session this app opened before, or returns null when there is none. */
	public static Session openActiveSessionFromCache(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (!prefs.getBoolean(KEY_OPENED, false)) {
			return null;
		}
		String stored = prefs.getString(KEY_PERMISSIONS, "");
		List<String> granted = stored.length() == 0 ? new ArrayList<String>()
				: Arrays.asList(stored.split(","));
		Session session = new Session(context, SessionState.OPENED, granted);
		setActiveSession(session);
		return session;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public List<String> getPermissions() {
		synchronized (permissions) {
			return Collections.unmodifiableList(new ArrayList<String>(permissions));
		}
	}

	public void addCallback(StatusCallback callback) {
		synchronized (callbacks) {
			if (!callbacks.contains(callback)) {
				callbacks.add(callback);
			}
		}
	}

	public void removeCallback(StatusCallback callback) {
		synchronized (callbacks) {
			callbacks.remove(callback);
		}
	}

	/**
	 * The user grants the publish permissions: after the round through the (absent) permission
	 * dialog, on the main thread, the permissions are added, the state becomes
	 * OPENED_TOKEN_UPDATED and the callbacks are told.
	 */
	public void requestNewPublishPermissions(final NewPermissionsRequest request) {
		if (!isOpened()) {
			throw new UnsupportedOperationException(
					"Session: an attempt was made to request new permissions for a session that is not open.");
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				synchronized (permissions) {
					for (String permission : request.permissions) {
						if (!permissions.contains(permission)) {
							permissions.add(permission);
						}
					}
				}
				state = SessionState.OPENED_TOKEN_UPDATED;
				remember();
				notifyCallbacks();
			}
		});
	}

	/** No login activity runs in the stand-in, so no result belongs to this session. */
	public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode,
			Intent data) {
		return false;
	}

	private void remember() {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(KEY_OPENED, true)
				.putString(KEY_PERMISSIONS, TextUtils.join(",", getPermissions())).commit();
	}

	private void notifyCallbacks() {
		List<StatusCallback> targets;
		synchronized (callbacks) {
			targets = new ArrayList<StatusCallback>(callbacks);
		}
		for (StatusCallback callback : targets) {
			callback.call(this, state, null);
		}
	}
}
