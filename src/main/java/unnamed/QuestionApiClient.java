/*
 * Fetches question data and access keys from the quiz HTTP API as JSON. A shared instance holds
 * the device id, user agent and token. Questions with status 200 get accent-stripped upper-case
 * answers and a shuffled 14-letter choice string added; any other status or any failure yields
 * null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixvolio.duoihinhbatchu.data.models.KeyAccess;
import com.ixvolio.duoihinhbatchu.data.models.Question;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class QuestionApiClient {
	private String userAgent = "Mozilla/5.0";
	private String deviceId = "AndroidDefaultId";
	private String token = "";
	
	public final String getDeviceId() {
		return deviceId;
	}

	public final void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	private QuestionApiClient() {
	
	}

	private static QuestionApiClient instance;

	public static QuestionApiClient getInstance() {
		if (instance == null) {
			instance = new QuestionApiClient();
		}
		return instance;
	}

	private static Gson gson = new GsonBuilder().create();
	/**
	 * Shared by every instance. setBaseUrl changes the host for all later requests.
	 */
	private static String baseUrl = "http://quiz-api.example/";

	public static void setBaseUrl(String url) {
		baseUrl = url;
	}

	/**
	 * Plain GET with a 15-second connect timeout. Lines are concatenated without their line
	 * breaks, and HTTP errors surface as IOException from getInputStream.
	 */
	private String download(String url) throws IOException {

		URL address = new URL(url);
	
		HttpURLConnection con = (HttpURLConnection) address.openConnection();
		con.setConnectTimeout(15000);

		// optional default is GET
		con.setRequestMethod("GET");

		// add request header
		con.setRequestProperty("User-Agent", userAgent);

		BufferedReader in = new BufferedReader(new InputStreamReader(
				con.getInputStream()));
		String inputLine;
		StringBuffer response = new StringBuffer();

		while ((inputLine = in.readLine()) != null) {
			response.append(inputLine);
		}
		in.close();

		return response.toString();
	}

	/**
	 * Pads the answer with random lowercase letters up to 14 characters, shuffles it, and
	 * upper-cases it. For example, a 6-letter answer gains 8 random letters; an answer of 14 or
	 * more letters gets no padding.
	 */
	private String generateHint(String answer) {
		int answerCharCount = answer.length();
		char c;
		for (int i = 0; i < 14 - answerCharCount; i++) {
			Random r = new Random();
			c = (char) (r.nextInt(26) + 'a');
			answer += c;
		}
		answer = shuffle(answer);
		answer = answer.toUpperCase();
		return answer;
	}

	/**
	 * Builds the output by repeatedly removing a random remaining character, so each input
	 * character appears exactly once.
	 */
	private static String shuffle(String input) {
		List<Character> characters = new ArrayList<Character>();
		for (char c : input.toCharArray()) {
			characters.add(c);
		}
		StringBuilder output = new StringBuilder(input.length());
		while (characters.size() != 0) {
			int randPicker = (int) (Math.random() * characters.size());
			output.append(characters.remove(randPicker));
		}
		return output.toString();
	}

	/**
	 * Returns null on a non-200 status, on an empty body, or on any download or parse error. The
	 * caller supplies cs as the checksum for this level.
	 */
	public Question fetchQuestion(int level, String cs) {
		Question q = null;
		String url = baseUrl + "apidhbc/v2.0b1.41/api.php?type=data&did="
				+ deviceId + "&bid=" + level + "&cs=" + cs;
		try {

			String result = download(url);

			// An empty body makes fromJson return null. The status call below then throws, which
			// the catch turns into a null result.
			q = gson.fromJson(result, Question.class);
			if(q.getStatus() == 200)
			{
				String answer = q.getAnswer();
				// The answer is stored twice, with and without spaces. The hint is built from the
				// space-free accent-stripped form, so its letters match the answer slots.
				q.setAnswerKd(AdUtils.stripVietnameseAccents(answer).toUpperCase() );	
				q.setAnswerKdNotSpace(AdUtils.stripVietnameseAccents(answer).replaceAll(" ", "").toUpperCase() );
				q.setHintText(generateHint(AdUtils.stripVietnameseAccents(q.getAnswer()).replaceAll(" ", "")));
				q.setLevel(level);
			}
			else
			{
				q = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			q = null;
		}
		return q;
	}

	/**
	 * Returns the access key for a 200 status and null for any other status or failure.
	 */
	public String fetchAccessKey(String referenceKey, String cs) {
		String key = null;
		String url = baseUrl + "apidhbc/v2.0b1.41/api.php?type=access&did="
				+ deviceId + "&pid=" + referenceKey + "&cs=" + cs;
		try {

			String result = download(url);

			KeyAccess k = gson.fromJson(result, KeyAccess.class);
			if(k.getStatus() == 200)
			{
				key = k.getAccess_key();
			}
			else
			{
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return key;
	}

	public final void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public final String getToken() {
		return token;
	}

	public final void setToken(String token) {
		this.token = token;
	}

}
