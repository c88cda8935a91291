package unnamed;

/**
 * Where the leaderboard server is.
 */
public final class ConfigHolder {
	public String baseUrl = "http://leaderboard.example/leaderboard/";
}
