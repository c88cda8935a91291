package com.ixvolio.duoihinhbatchu.leaderboard.models;

/**
 * One row of a leaderboard page (JSON from the leaderboard server): the player's Facebook id,
 * name, level, ruby and rank (zero-based).
 */
public class TopUser {

	private String fid;

	private String name;

	private int level;

	private int ruby;

	private int rank;

	public String getFid() {
		return fid;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public int getRuby() {
		return ruby;
	}

	public int getRank() {
		return rank;
	}
}
