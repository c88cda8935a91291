package com.ixvolio.duoihinhbatchu.leaderboard.models;

/**
 * The basic profile of the Facebook user (the me-request's JSON), as sent to the leaderboard
 * server.
 */
public class FbBasicInfo {

	private String id;

	private String name;

	private String first_name;

	private String last_name;

	private String gender;
}
