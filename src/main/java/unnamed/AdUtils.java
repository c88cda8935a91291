package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.Normalizer;

/**
 * Small text and network helpers.
 */
public final class AdUtils {

	private AdUtils() {
	}

	/**
	 * Cuts s into parts of n characters; the last part holds the rest.
	 */
	public static String[] splitString(String s, int n) {
		int count = (s.length() + n - 1) / n;
		String[] parts = new String[count];
		for (int i = 0; i < count; i++) {
			parts[i] = s.substring(i * n, Math.min(s.length(), (i + 1) * n));
		}
		return parts;
	}

	/**
	 * The MD5 digest of s (UTF-8) as 32 lower-case hex digits.
	 */
	public static String md5Hex(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(32);
			for (byte b : digest) {
				hex.append(Character.forDigit((b >> 4) & 0xF, 16));
				hex.append(Character.forDigit(b & 0xF, 16));
			}
			return hex.toString();
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * s with the Vietnamese letters turned into plain ones (đ to d, ế to e, ...).
	 */
	public static String stripVietnameseAccents(String s) {
		String decomposed = Normalizer.normalize(s, Normalizer.Form.NFD);
		return decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
				.replace('đ', 'd').replace('Đ', 'D');
	}

	/**
	 * Posts text (UTF-8) to url and returns the answer's body, or null when the request fails.
	 */
	public static String postText(String url, String text) {
		return send(url, "text/plain; charset=UTF-8", text);
	}

	/**
	 * A GET when body is null, else a POST of body (UTF-8) as the given content type. Returns the
	 * answer's body, or null when the request fails or the server answers an error.
	 */
	public static String send(String url, String contentType, String body) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(15000);
			con.setReadTimeout(15000);
			if (body != null) {
				con.setRequestMethod("POST");
				con.setDoOutput(true);
				con.setRequestProperty("Content-Type", contentType);
				byte[] bytes = body.getBytes("UTF-8");
				con.setFixedLengthStreamingMode(bytes.length);
				OutputStream out = con.getOutputStream();
				out.write(bytes);
				out.close();
			}

			InputStream in = con.getInputStream();
			ByteArrayOutputStream response = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				response.write(buffer, 0, read);
			}
			in.close();
			return response.toString("UTF-8");
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		finally {
			if (con != null) {
				con.disconnect();
			}
		}
	}
}
