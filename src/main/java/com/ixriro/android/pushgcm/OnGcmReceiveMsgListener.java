package com.ixriro.android.pushgcm;

import android.os.Bundle;

/**
 * Called on the service's worker thread once for each regular push message.
 */
public interface OnGcmReceiveMsgListener {
	/**
	 * Custom Action when receive a push notification
	 * 
	 * @param data
	 *            Push message bundle
	 */
	public void onGcmReceiveMsg(Bundle data);
}
