package testsupport;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.Session;
import com.ixvolio.duoihinhbatchu.MainActivity;
import com.ixvolio.duoihinhbatchu.MainMenuFragment;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.GameServer;
import unnamed.AppContainer;
import unnamed.FragmentHelper;
import unnamed.ImageCache;
import unnamed.PurchaseHelper;
import unnamed.QuestionApiClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for tests: the stand-in server, a clean slate of the app's singletons (Robolectric
 * keeps static fields between tests), and waiting for the main looper and background work.
 */
public final class Host {
	public static GameServer server;

	private Host() {
	}

	/** Starts a fresh stand-in server and clears the singletons that outlive one test. */
	public static GameServer start() throws Exception {
		if (server != null) {
			server.stop();
		}
		clear(QuestionApiClient.class, "instance");
		clear(FragmentHelper.class, "instance");
		clear(PurchaseHelper.class, "instance");
		clear(AppContainer.class, "instance");
		ImageCache.instance = null;
		Session.setActiveSession(null);
		QuestionApiClient.setBaseUrl("http://quiz-api.example/");
		server = GameServer.start();
		return server;
	}

	/**
	 * Lets the app's background work end while the server still answers, then stops the server, so
	 * that no late result of this test (a failed load, a dialog) reaches the next test's main looper.
	 */
	public static void stop() {
		long end = System.currentTimeMillis() + 5000;
		int quiet = 0;
		while (quiet < 3 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			quiet = busy() ? 0 : quiet + 1;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** Whether another thread runs the app's, the stand-ins' or the image loader's code. */
	private static boolean busy() {
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			if (e.getKey() == Thread.currentThread()) {
				continue;
			}
			for (StackTraceElement frame : e.getValue()) {
				String name = frame.getClassName();
				if (name.startsWith("com.ixvolio.") || name.startsWith("com.ixriro.") || name.startsWith("unnamed.")
						|| name.startsWith("stubs.") || name.startsWith("com.facebook.")
						|| name.startsWith("com.nostra13.universalimageloader.core.LoadAndDisplayImageTask")
						|| name.startsWith("com.nostra13.universalimageloader.core.ImageLoaderEngine")) {
					return true;
				}
			}
		}
		return false;
	}

	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	/** Runs the main looper while background work goes on, until the condition holds (or fails). */
	public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 150; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(40);
		}
		assertTrue("timed out waiting for " + what, condition.getAsBoolean());
	}

	/** Runs the main looper and background work for a while. */
	public static void settle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static Fragment shown(MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(com.ixvolio.fpicoword.R.id.game_main_container);
	}

	/** Starts the game as a user does and waits for the main menu. */
	public static MainActivity startGame() throws InterruptedException {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor("the main menu", () -> shown(activity) instanceof MainMenuFragment);
		waitFor("the app setting", () -> activity.getAdsSetting() != null);
		return activity;
	}
}
