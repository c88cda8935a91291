// Stand-in for the Facebook SDK 3 SessionState: the states a stand-in Session passes through.
package com.facebook;

public enum SessionState {
	OPENED, OPENED_TOKEN_UPDATED;

	public boolean isOpened() {
		return this == OPENED || this == OPENED_TOKEN_UPDATED;
	}
}
