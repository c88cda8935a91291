/*
 * Holds the signed-in social user's id, info JSON, friend-list JSON and name, plus flags for
 * backend sending and friend loading. These values are persisted to a private SharedPreferences
 * file and restored from it. The holder also wraps a UiLifecycleHelper for state saving and dialog
 * tracking, and checks and requests the publish_actions permission on the active session.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;

public final class FacebookSessionHolder {
	public Activity activity;
	public UiLifecycleHelper lifecycleHelper;
	public String userId = "";
	public String userInfo = "";
	public String friendList = "";
	protected String userName = "";
	public boolean sendToBackend = false;
	public boolean friendsLoaded = false;
	/**
	 * This initializer runs before either constructor body, so the second constructor's
	 * replacement callback is the one its helper receives.
	 */
	public Session.StatusCallback statusCallback = new EmptySessionCallback(
			this);
	
	public FacebookSessionHolder(Activity activity)
	{
		this.activity = activity;
		lifecycleHelper = new UiLifecycleHelper(activity, statusCallback);
	}
	
	public FacebookSessionHolder(Activity activity, Session.StatusCallback statusCallback)
	{
		this.activity = activity;
		this.statusCallback = statusCallback;
		// The helper is created only after statusCallback is set, so it receives the caller's
		// callback rather than the empty default.
		lifecycleHelper = new UiLifecycleHelper(activity, statusCallback);
	}
	
	public final void saveState(Bundle outState)
	{
		lifecycleHelper.onSaveInstanceState(outState);
	}
	
	public final boolean loadPreferences()
	{
		// Both load and save use this same preferences name and these same keys, so they must stay
		// in step.
		SharedPreferences preferences = activity.getSharedPreferences("2deb000gfgfd45343ds72_FBUT_PREFSNAME", Context.MODE_PRIVATE);
		String pstoredUid = preferences.getString("FID", "");
		String pstoredUserInfo = preferences.getString("FBINFO", "");
		String pstoredFriendList = preferences.getString("LISTFR", "");
		String pstoredUserName = preferences.getString("NAME", "");
		// sendToBackend is taken from storage even when the credentials below are rejected.
		sendToBackend = preferences.getBoolean("SENDBACKEND", false);
		// Stored values are adopted only as a complete set. If any of the four is empty, the
		// fields keep their current values and false is returned.
		if (pstoredUid.length() != 0 && pstoredUserInfo.length() != 0
				&& pstoredFriendList.length() != 0
				&& pstoredUserName.length() != 0) {

			userId = pstoredUid;
			userInfo = pstoredUserInfo;
			friendList = pstoredFriendList;
			userName = pstoredUserName;
			return true;
		}
		return false;
	}
	
	public final void savePreferences()
	{
		SharedPreferences preferences = activity.getSharedPreferences("2deb000gfgfd45343ds72_FBUT_PREFSNAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("FID", userId);
		editor.putString("FBINFO", userInfo);
		editor.putString("LISTFR", friendList);
		editor.putString("NAME", userName);
		editor.putBoolean("SENDBACKEND", sendToBackend);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}
	
	public final boolean hasCredentials()
	{
		// Credentials count only when all four strings are non-empty, the same rule
		// loadPreferences applies.
		if (userId.length() != 0 && userInfo.length() != 0
				&& friendList.length() != 0
				&& userName.length() != 0) {
			
			return true;
		}
		return false;
		
	}
	
	public final void clearCredentials()
	{
		userId = "";
		userInfo = "";
		friendList = "";
		userName = "";
	}
	
	public final String getUserName()
	{
		return userName;
	}
	
	public final void refreshSession()
	{
		Session session = Session.getActiveSession();
		// Publish permission is requested only for an open session that lacks it. A closed or
		// missing session does nothing.
		if (session != null && session.isOpened() && !hasPublishPermissions()) {
			session.requestNewPublishPermissions(new Session.NewPermissionsRequest(activity, "publish_actions"));
		}
	}
	
	public final boolean hasPublishPermissions()
	{
		Session session = Session.getActiveSession();
		// Returns false when there is no active session.
		return session != null && session.getPermissions().contains("publish_actions");
	}
}
