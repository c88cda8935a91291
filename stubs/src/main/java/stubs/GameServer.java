// Stand-in for the game's server: one small in-process HTTP server on 127.0.0.1 that every http:// request
// of the app reaches through the JVM's proxy setting. It serves the settings files, the question API
// (access key and question data with their checksums), placeholder question images, the push backend's
// register call and the leaderboard. Questions and players come from gameserver-data/ on the classpath.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class GameServer {

	/** One leaderboard player. */
	public static final class Player {
		public String fid;
		public String name;
		public int level;
		public int ruby;
		public Set<String> friends = new LinkedHashSet<String>();

		Player copy() {
			Player p = new Player();
			p.fid = fid;
			p.name = name;
			p.level = level;
			p.ruby = ruby;
			p.friends = new LinkedHashSet<String>(friends);
			return p;
		}
	}

	private static final Pattern IMAGE_PATH = Pattern.compile(".*/images/(\\d+)\\.png");

	/** false: the access call answers 403. */
	public volatile boolean grantAccess = true;
	/** true: question images answer 404. */
	public volatile boolean failImages;
	/** Bodies posted to the push backend's register call, in order. */
	public final List<String> registrations = Collections.synchronizedList(new ArrayList<String>());

	private final Gson gson = new Gson();
	private final List<String> answers = new ArrayList<String>();
	private final Map<String, String> keys = new HashMap<String, String>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private HttpServer server;
	private ExecutorService executor;

	/** Starts a server on 127.0.0.1 (free port) and points the JVM's http proxy at it. */
	public static GameServer start() throws IOException {
		GameServer s = new GameServer();
		s.loadData();
		s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.executor = Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "game-server");
			t.setDaemon(true);
			return t;
		});
		s.server.setExecutor(s.executor);
		s.server.createContext("/", s::handle);
		s.server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.getPort()));
		System.clearProperty("http.nonProxyHosts");
		return s;
	}

	/** Stops the server; later requests fail like those to a server that is down. */
	public void stop() {
		System.clearProperty("http.proxyPort");
		server.stop(0);
		executor.shutdownNow();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The last access key issued to that device id, or null. */
	public synchronized String getAccessKey(String deviceId) {
		return keys.get(deviceId);
	}

	/** A copy of the player's state (name, level, ruby, friends), or null when unknown. */
	public synchronized Player getPlayer(String fid) {
		Player p = players.get(fid);
		return p == null ? null : p.copy();
	}

	private void loadData() throws IOException {
		for (JsonElement e : gson.fromJson(readResource("gameserver-data/questions.json"), JsonArray.class)) {
			answers.add(e.getAsJsonObject().get("answer").getAsString());
		}
		List<Player> list = gson.fromJson(readResource("gameserver-data/players.json"),
				new TypeToken<List<Player>>() {}.getType());
		for (Player p : list) {
			players.put(p.fid, p);
		}
	}

	private static String readResource(String name) throws IOException {
		InputStream in = GameServer.class.getClassLoader().getResourceAsStream(name);
		if (in == null) {
			throw new IOException("missing resource " + name);
		}
		try (InputStream body = in) {
			return new String(body.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String method = ex.getRequestMethod();
			Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
			Matcher image = IMAGE_PATH.matcher(path);
			if (path.endsWith("/api.php")) {
				sendJson(ex, api(q));
			} else if (image.matches() && !failImages) {
				send(ex, 200, "image/png", placeholderPng(Integer.parseInt(image.group(1))));
			} else if (path.endsWith("/notify/register") && method.equals("POST")) {
				registrations.add(readBody(ex));
				sendJson(ex, status(200));
			} else if (path.startsWith("/leaderboard/")) {
				sendJson(ex, leaderboard(path.substring("/leaderboard/".length()), method, q, ex));
			} else if (method.equals("GET") && !path.contains("..")
					&& GameServer.class.getClassLoader().getResource("gameserver" + path) != null) {
				URL res = GameServer.class.getClassLoader().getResource("gameserver" + path);
				try (InputStream in = res.openStream()) {
					send(ex, 200, path.endsWith(".json") ? "application/json; charset=utf-8"
							: "application/octet-stream", in.readAllBytes());
				}
			} else {
				send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private synchronized JsonElement api(Map<String, String> q) {
		String did = q.get("did");
		if ("access".equals(q.get("type"))) {
			if (!grantAccess || did == null || !md5Hex(did + q.get("pid")).equals(q.get("cs"))) {
				return status(403);
			}
			String key = UUID.randomUUID().toString().replace("-", "");
			keys.put(did, key);
			JsonObject o = status(200);
			o.addProperty("access_key", key);
			return o;
		}
		if ("data".equals(q.get("type"))) {
			String key = keys.get(did);
			String bid = q.get("bid");
			if (key == null || bid == null || !md5Hex(bid + key).equals(q.get("cs"))) {
				return status(403);
			}
			int n;
			try {
				n = Integer.parseInt(bid);
			} catch (NumberFormatException e) {
				return status(400);
			}
			if (n < 1 || n > answers.size()) {
				return status(404);
			}
			JsonObject o = status(200);
			o.addProperty("answer", answers.get(n - 1));
			o.addProperty("url", "http://quiz-img.example/images/" + n + ".png");
			return o;
		}
		return status(400);
	}

	private synchronized JsonElement leaderboard(String call, String method, Map<String, String> q, HttpExchange ex)
			throws IOException {
		if (method.equals("GET") && (call.equals("top") || call.equals("friends"))) {
			String fid = q.containsKey("fid") ? q.get("fid") : "";
			List<Player> ranked = new ArrayList<Player>();
			Player me = players.get(fid);
			if (call.equals("top")) {
				ranked.addAll(players.values());
			} else if (me != null) {
				ranked.add(me);
				for (String f : me.friends) {
					if (players.containsKey(f)) {
						ranked.add(players.get(f));
					}
				}
			}
			ranked.sort((a, b) -> a.level != b.level ? b.level - a.level
					: a.ruby != b.ruby ? b.ruby - a.ruby : a.fid.compareTo(b.fid));
			int start = Math.max(0, intParam(q, "start", 0));
			int end = Math.min(ranked.size(), start + Math.max(0, intParam(q, "count", 10)));
			JsonArray out = new JsonArray();
			for (int i = start; i < end; i++) {
				out.add(topUser(ranked.get(i), i));
			}
			if (me != null) {
				out.add(topUser(me, ranked.indexOf(me)));
			} else {
				Player unknown = new Player();
				unknown.fid = fid;
				unknown.name = "";
				out.add(topUser(unknown, -1));
			}
			return out;
		}
		if (method.equals("POST") && call.equals("score")) {
			Map<String, String> form = parseForm(readBody(ex));
			Player p = players.get(form.get("fid"));
			if (p == null) {
				return status(404);
			}
			p.level = intParam(form, "level", p.level);
			p.ruby = intParam(form, "ruby", p.ruby);
			return status(200);
		}
		if (method.equals("POST") && call.equals("sync")) {
			Map<String, String> form = parseForm(readBody(ex));
			String fid = form.get("fid");
			if (fid == null || fid.isEmpty()) {
				return status(400);
			}
			Player p = players.get(fid);
			if (p == null) {
				p = new Player();
				p.fid = fid;
				p.name = "";
				players.put(fid, p);
			}
			if (form.get("info") != null) {
				JsonObject info = gson.fromJson(form.get("info"), JsonObject.class);
				if (info != null && info.has("name")) {
					p.name = info.get("name").getAsString();
				}
			}
			if (form.get("friends") != null) {
				p.friends.clear();
				for (JsonElement e : gson.fromJson(form.get("friends"), JsonArray.class)) {
					String id = e.getAsJsonObject().get("id").getAsString();
					p.friends.add(id);
					// Friendship goes both ways.
					if (players.containsKey(id)) {
						players.get(id).friends.add(fid);
					}
				}
			}
			return status(200);
		}
		return status(404);
	}

	private static JsonObject topUser(Player p, int rank) {
		JsonObject o = new JsonObject();
		o.addProperty("fid", p.fid);
		o.addProperty("name", p.name);
		o.addProperty("level", p.level);
		o.addProperty("ruby", p.ruby);
		o.addProperty("rank", rank);
		return o;
	}

	private static JsonObject status(int status) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		return o;
	}

	private static int intParam(Map<String, String> m, String name, int fallback) {
		try {
			return Integer.parseInt(m.get(name));
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	/** A solid-colour 400x300 PNG, its colour picked by the question number. */
	private static byte[] placeholderPng(int n) throws IOException {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((n * 0.618034f) % 1f, 0.5f, 0.9f);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	static String md5Hex(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> parseForm(String s) throws UnsupportedEncodingException {
		Map<String, String> m = new HashMap<String, String>();
		if (s == null || s.isEmpty()) {
			return m;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
		}
		return m;
	}

	private static String readBody(HttpExchange ex) throws IOException {
		try (InputStream in = ex.getRequestBody()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Sends JSON with every non-ASCII character escaped, so any client charset reads it right. */
	private void sendJson(HttpExchange ex, JsonElement json) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (char c : gson.toJson(json).toCharArray()) {
			sb.append(c < 0x80 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		}
		send(ex, 200, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
