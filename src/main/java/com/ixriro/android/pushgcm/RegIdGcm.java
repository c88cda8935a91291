/*
 * Holds a registration ID, app ID and OS string; the no-argument constructor sets all three to
 * empty strings.
 */
package com.ixriro.android.pushgcm;

public class RegIdGcm {
	String registerID;
	String appid;
	String os;

	public RegIdGcm() {
		this.registerID = "";
		this.appid = "";
		this.os = "";
	}

	public RegIdGcm(String os, String appid, String registerID) {
		this.os = os;
		this.appid = appid;
		this.registerID = registerID;
	}
}
