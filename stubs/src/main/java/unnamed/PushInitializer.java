// Stand-in for Google Play services' GCM client (GoogleCloudMessaging): registering with a sender
// id gives a new random registration id, or fails with IOException while the push service is
// unavailable (switch `available`).
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.SecureRandom;

public final class PushInitializer {
	/** False makes registerGcm fail as when the push service cannot be reached. */
	public static volatile boolean available = true;

	private static PushInitializer instance;
	private static final SecureRandom random = new SecureRandom();
	private static final char[] ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();

	private PushInitializer() {
	}

	/** Makes the shared client on first call; later calls keep it. */
	public static synchronized void init(Context context) {
		if (instance == null) {
			instance = new PushInitializer();
		}
	}

	public static synchronized PushInitializer getInstance(Context context) {
		init(context);
		return instance;
	}

	/**
	 * Registers the app for pushes from senderId (blocking) and returns a new registration id.
	 */
	public String registerGcm(String senderId) throws IOException {
		if (!available) {
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
		if (senderId == null || senderId.length() == 0) {
			throw new IOException("INVALID_SENDER");
		}
		StringBuilder id = new StringBuilder("APA91b");
		for (int i = 0; i < 134; i++) {
			id.append(ID_CHARS[random.nextInt(ID_CHARS.length)]);
		}
		return id.toString();
	}
}
