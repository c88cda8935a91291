package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvolio.duoihinhbatchu.leaderboard.models.TopUser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The leaderboard client. Pages of players come back with the asking player's own entry (with
 * its rank) appended as the last element.
 */
public final class AppContainer {
	private static AppContainer instance;

	public ConfigHolder config;
	private Gson gson;

	private AppContainer() {
		config = new ConfigHolder();
		gson = new Gson();
	}

	public static AppContainer getInstance() {
		if (instance == null) {
			instance = new AppContainer();
		}
		return instance;
	}

	// Players ranked start..start+count-1 of everyone
	public ArrayList<TopUser> getGlobalTop(String userId, int start, int count) {
		return getTopUsers("top", userId, start, count);
	}

	// Players ranked start..start+count-1 among the player and their friends
	public ArrayList<TopUser> getFriendsTop(String userId, int start, int count) {
		return getTopUsers("friends", userId, start, count);
	}

	public boolean pushScore(String userId, int level, int ruby) {
		return postForm("score", "fid=" + encode(userId) + "&level=" + level
				+ "&ruby=" + ruby);
	}

	public boolean syncUser(String userId, String userInfo, String friendList) {
		return postForm("sync", "fid=" + encode(userId) + "&info="
				+ encode(userInfo) + "&friends=" + encode(friendList));
	}

	// The page with the trailing entry; empty when the server can't be reached
	private ArrayList<TopUser> getTopUsers(String path, String userId,
			int start, int count) {
		String json = AdUtils.send(config.baseUrl + path + "?fid="
				+ encode(userId) + "&start=" + start + "&count=" + count,
				null, null);
		TopUser[] users = json == null ? null : gson.fromJson(json, TopUser[].class);
		return users == null ? new ArrayList<TopUser>()
				: new ArrayList<TopUser>(Arrays.asList(users));
	}

	// True when the server answers status 200
	private boolean postForm(String path, String body) {
		String json = AdUtils.send(config.baseUrl + path,
				"application/x-www-form-urlencoded; charset=UTF-8", body);
		JsonObject answer = json == null ? null : gson.fromJson(json, JsonObject.class);
		return answer != null && answer.has("status")
				&& answer.get("status").getAsInt() == 200;
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
