package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvolio.duoihinhbatchu.leaderboard.models.TopUser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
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

	// Players ranked start..start+count-1 of everyone, or null on error
	public ArrayList<TopUser> getGlobalTop(String userId, int start, int count) {
		return getTopUsers("top", userId, start, count);
	}

	// Players ranked start..start+count-1 among the player and their friends, or null on error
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

	private ArrayList<TopUser> getTopUsers(String path, String userId,
			int start, int count) {
		try {
			String json = request(config.baseUrl + path + "?fid="
					+ encode(userId) + "&start=" + start + "&count=" + count,
					null);
			if (json == null) {
				return null;
			}
			TopUser[] users = gson.fromJson(json, TopUser[].class);
			if (users == null) {
				return null;
			}
			return new ArrayList<TopUser>(Arrays.asList(users));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// True when the server answers status 200
	private boolean postForm(String path, String body) {
		try {
			String json = request(config.baseUrl + path, body);
			if (json == null) {
				return false;
			}
			JsonObject answer = gson.fromJson(json, JsonObject.class);
			return answer != null && answer.has("status")
					&& answer.get("status").getAsInt() == 200;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// GET when body is null, else a urlencoded form POST; the answer's text, or null unless HTTP 200
	private String request(String url, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url)
				.openConnection();
		try {
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			if (body != null) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				byte[] bytes = body.getBytes("UTF-8");
				connection.setFixedLengthStreamingMode(bytes.length);
				OutputStream out = connection.getOutputStream();
				try {
					out.write(bytes);
				} finally {
					out.close();
				}
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream text = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					text.write(buffer, 0, n);
				}
				return text.toString("UTF-8");
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
