package com.ixvolio.duoihinhbatchu.data.models;

/**
 * The server's answer to an access request (JSON): its status (200 when granted) and the access key.
 */
public class KeyAccess {

	private int status;

	private String access_key;

	public int getStatus() {
		return status;
	}

	public String getAccess_key() {
		return access_key;
	}
}
