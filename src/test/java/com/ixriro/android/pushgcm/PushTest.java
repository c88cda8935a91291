/*
 * Robolectric tests of the push and reminder code. A push broadcast is handed to GcmIntentService
 * under a wake lock, and the service turns regular messages into notifications whose tap opens the
 * stored activity or the message's link. Registration ids are stored per app version and posted to
 * the test server. MySecService posts a daily reminder once its minute has come and runs a named
 * loop thread while started. Each test starts the test host and restores the process-wide state it
 * changes: the service's listener and activity intent, PushInitializer.available and the default
 * time zone.
 */
package com.ixriro.android.pushgcm;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvolio.duoihinhbatchu.MySecService;
import com.ixvolio.fpicoword.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import stubs.GameServer;
import testsupport.Host;
import unnamed.GcmRegistrar;
import unnamed.PushInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * The action a push broadcast carries; deliver sends it so that the receiver starts
	 * GcmIntentService.
	 */
	private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	private GameServer server;
	private Application app;
	/**
	 * Read when the test instance is made, before any test moves the clock, so tearDown can put
	 * the real zone back.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void setUp() throws Exception {
		server = Host.start();
		app = RuntimeEnvironment.getApplication();
		// A fresh process: no listener, no stored activity intent.
		GcmIntentService.setOnReceiveMsgAction(null);
		GcmIntentService.setActivityIntent(null);
		PushInitializer.available = true;
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
		PushInitializer.available = true;
		Host.stop();
	}

	/**
	 * Extras come as key, value pairs; an odd count fails on the last key's missing value.
	 */
	private static Intent push(String... extras) {
		Intent intent = new Intent(RECEIVE);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return intent;
	}

	/** The intent the receiver started GcmIntentService with. */
	private Intent deliver(Intent push) {
		app.sendBroadcast(push);
		// The broadcast is delivered through the main looper, so it must be idled before the
		// started service can be read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
		return started;
	}

	private static void handle(Intent intent) {
		// Calls onHandleIntent directly on the test thread, so any notification is posted by the
		// time this returns; the intent need not have come from deliver.
		Robolectric.buildIntentService(GcmIntentService.class, intent).create().get().onHandleIntent(intent);
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static String text(Notification n, String key) {
		// A missing extra comes back as the text "null", so an empty title or text means the extra
		// was present and empty.
		return String.valueOf(n.extras.getCharSequence(key));
	}

	/** The intent a tap on the notification starts. */
	private Intent tap(Notification n) throws Exception {
		// Sending the PendingIntent starts its activity through the main looper; idling lets
		// getNextStartedActivity see it.
		n.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	/** Sets the default time zone so that the local clock reads h:m:s now. */
	private static void clockAt(int h, int m, int s) {
		long day = 24 * 3600 * 1000L;
		// The offset is the wanted local time of day minus the current UTC time, taken modulo a
		// day: at 10:00:00 UTC a target of 20:30:00 gives 37,800,000 ms, and UTC plus that reads
		// 20:30.
		long offset = Math.floorMod((h * 3600 + m * 60 + s) * 1000L - Calendar.getInstance().getTimeInMillis(), day);
		// An offset of half a day or more is moved down a day to stay within plus or minus twelve
		// hours: target 11:59:20 at 23:00:00 UTC gives 12:59:20, used as minus 11:00:40, which
		// still reads 11:59:20.
		TimeZone.setDefault(new SimpleTimeZone((int) (offset >= day / 2 ? offset - day : offset), "test"));
	}

	// Jobs

	@Test
	public void pushIsHandledUnderAWakeLockAndPostsANotificationOpeningTheStoredActivity() throws Exception {
		GcmIntentService.setActivityIntent(new Intent(app, com.ixriro.testgcm.MainActivity.class));
		Intent started = deliver(push("title", "Tin mới", "content", "Câu hỏi mới đã có"));
		// The lock is checked between receiving and handling: it is held while the service is
		// pending, and handling releases it.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());

		handle(started);
		assertFalse(lock.isHeld());
		Notification n = notifications().get(0);
		assertEquals("Tin mới", text(n, Notification.EXTRA_TITLE));
		assertEquals("Câu hỏi mới đã có", text(n, Notification.EXTRA_TEXT));
		// The content is also the big text, so the expanded notification shows it in full.
		assertEquals("Câu hỏi mới đã có", text(n, Notification.EXTRA_BIG_TEXT));
		assertEquals(com.ixriro.testgcm.MainActivity.class.getName(), tap(n).getComponent().getClassName());
	}

	@Test
	public void demoRegistersAtStartShowsAndResendsTheId() throws Exception {
		Activity demo = Robolectric.buildActivity(com.ixriro.testgcm.MainActivity.class).setup().get();
		SharedPreferences prefs = demo.getSharedPreferences("GCMPush_YOUR_GCM_SENDER_ID", 0);
		// Registration and the backend post run in the background; the test waits for the backend
		// flag in the preferences named after the sender id.
		Host.waitFor("the backend flag", () -> prefs.getBoolean("REGESTERED_BACKEND", false));
		String id = prefs.getString("registration_id", "");
		assertFalse(id.isEmpty());
		// The id is stored with the app version code it was obtained under, here 1.
		assertEquals(1, prefs.getInt("appVersion", 0));
		assertEquals(1, server.registrations.size());
		RegIdGcm posted = new Gson().fromJson(server.registrations.get(0), RegIdGcm.class);
		assertEquals(id, posted.registerID);
		assertEquals("android", posted.os);

		demo.findViewById(R.id.gcm_show_id).performClick();
		assertEquals(id, ((TextView) demo.findViewById(R.id.gcm_display)).getText().toString());
		demo.findViewById(R.id.gcm_send_id).performClick();
		Host.waitFor("the id sent again", () -> server.registrations.size() == 2);
		// Resending posts exactly the same body as the first registration.
		assertEquals(server.registrations.get(0), server.registrations.get(1));
	}

	@Test
	public void gameStartsTheReminderServiceWhichRemindsOnceADayAndOpensTheGame() throws Exception {
		// Starting the game is expected to start MySecService.
		Host.startGame();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(MySecService.class.getName(), started.getComponent().getClassName());
		MySecService service = Robolectric.buildService(MySecService.class, started).create().get();

		// At 20:30 a reminder set for 20:00 is posted, so a check made after its minute still
		// reminds.
		clockAt(20, 30, 0);
		MySecService.checkNotification(service, "20:00");
		Notification n = notifications().get(0);
		assertEquals(app.getString(R.string.reminder_title), text(n, Notification.EXTRA_TITLE));
		assertEquals(app.getString(R.string.reminder_text), text(n, Notification.EXTRA_TEXT));
		assertEquals(com.ixvolio.duoihinhbatchu.MainActivity.class.getName(), tap(n).getComponent().getClassName());

		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		MySecService.checkNotification(service, "20:00");
		assertTrue("once that day", notifications().isEmpty());
	}

	// Rules

	@Test
	public void onlyRegularMessagesPostAndEveryTypeReleasesItsWakeLock() throws Exception {
		// These message types are handled without posting anything, yet each must still release
		// the lock taken on delivery.
		for (String type : new String[] { "send_error", "deleted_messages" }) {
			handle(deliver(push("message_type", type, "title", "t", "content", "c")));
			assertFalse(type, ShadowPowerManager.getLatestWakeLock().isHeld());
			assertTrue(type, notifications().isEmpty());
		}
		// Another action is no push message.
		Intent other = push("title", "t");
		other.setAction("com.example.OTHER");
		handle(other);
		assertTrue(notifications().isEmpty());

		// A regular message: missing title and content become "".
		handle(deliver(push("message_type", "gcm", "other", "x")));
		Notification n = notifications().get(0);
		assertEquals("", text(n, Notification.EXTRA_TITLE));
		assertEquals("", text(n, Notification.EXTRA_TEXT));
		assertNull("no intent stored: a tap opens nothing", n.contentIntent);
		// No message_type is a regular message too.
		handle(deliver(push("title", "t2")));
		assertEquals("t2", text(notifications().get(0), Notification.EXTRA_TITLE));
	}

	@Test
	public void linksOpenAsGivenAndWebLinksWithAnIdAsMarketLinks() throws Exception {
		GcmIntentService.setActivityIntent(new Intent(app, com.ixriro.testgcm.MainActivity.class));
		// Each pair is the pushed url and the data the tapped intent must carry.
		String[][] cases = {
				{ "market://details?id=com.example.game", "market://details?id=com.example.game" },
				{ "https://play.example/store/apps/details?id=com.example.game", "market://details?id=com.example.game" },
				{ "http://news.example/page.html", "http://news.example/page.html" } };
		for (String[] c : cases) {
			handle(push("title", "t", "url", c[0]));
			Intent opened = tap(notifications().get(0));
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(c[1], opened.getDataString());
		}
		// Any other link opens nothing.
		handle(push("title", "other", "url", "tel:0123"));
		assertEquals("other", text(notifications().get(0), Notification.EXTRA_TITLE));
		assertNull(notifications().get(0).contentIntent);
	}

	@Test
	public void storedIdCountsOnlyForItsAppVersionAndAFailedRegistrationStoresNothing() throws Exception {
		String backend = "http://push.example:8888/notify_service-0.0.1-SNAPSHOT/notify/register";
		GcmRegistrar registrar = new GcmRegistrar("YOUR_GCM_SENDER_ID", backend);
		// With push unavailable, registering returns "" and writes nothing to the sender's
		// preferences.
		PushInitializer.available = false;
		assertEquals("", registrar.registerInBackground(app));
		assertEquals("", registrar.getRegistrationId(app));
		assertTrue(app.getSharedPreferences("GCMPush_YOUR_GCM_SENDER_ID", 0).getAll().isEmpty());
		PushInitializer.available = true;

		Robolectric.buildActivity(com.ixriro.testgcm.MainActivity.class).setup();
		Host.waitFor("the registration", () -> server.registrations.size() == 1);
		String first = registrar.getRegistrationId(app);
		assertFalse(first.isEmpty());

		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		// Reinstalling with version code 2 makes the id stored under version 1 read as empty, so
		// the next start registers again and gets a new id.
		info.versionCode = 2;
		shadowOf(app.getPackageManager()).installPackage(info);
		assertEquals("", registrar.getRegistrationId(app));
		Robolectric.buildActivity(com.ixriro.testgcm.MainActivity.class).setup();
		Host.waitFor("the new registration", () -> server.registrations.size() == 2);
		String second = registrar.getRegistrationId(app);
		assertNotEquals(first, second);
		assertEquals(second, new Gson().fromJson(server.registrations.get(1), RegIdGcm.class).registerID);
	}

	/** The reminder service's loop thread, or null when none runs. */
	private static Thread reminderLoop() {
		// Matches the loop by its thread name; a thread that has ended but is still listed is
		// skipped.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if ("MySecService".equals(thread.getName()) && thread.isAlive()) {
				return thread;
			}
		}
		return null;
	}

	@Test
	public void stoppedReminderServiceEndsItsLoopAndANewStartBeginsOne() throws Exception {
		ServiceController<MySecService> first = Robolectric.buildService(MySecService.class).create().startCommand(0, 1);
		Thread loop = reminderLoop();
		first.destroy();
		// Joined with a timeout, so a loop that ignores destroy fails the assertion instead of
		// hanging the test.
		loop.join(5000);
		assertFalse(loop.isAlive());
		ServiceController<MySecService> second = Robolectric.buildService(MySecService.class).create().startCommand(0, 2);
		Thread again = reminderLoop();
		// A second start must begin a new thread rather than find the ended one.
		assertNotSame(loop, again);
		second.destroy();
		again.join(5000);
		assertFalse(again.isAlive());
	}

	@Test
	public void reminderWaitsForItsMinute() throws Exception {
		MySecService service = Robolectric.buildService(MySecService.class).create().get();
		clockAt(11, 59, 20);
		// At 11:59:20 a reminder for 12:00 is not yet due, while one for 11:59 is due within the
		// current minute.
		MySecService.checkNotification(service, "12:00");
		assertTrue(notifications().isEmpty());
		MySecService.checkNotification(service, "11:59");
		assertEquals(1, notifications().size());
	}
}
