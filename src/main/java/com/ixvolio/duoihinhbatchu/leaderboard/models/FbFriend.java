package com.ixvolio.duoihinhbatchu.leaderboard.models;

/**
 * A Facebook friend as sent to the leaderboard server: only the id.
 */
public class FbFriend {

	private String id;

	public FbFriend(String id) {
		this.id = id;
	}
}
