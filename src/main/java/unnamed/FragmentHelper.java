package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The game's sounds, one shared instance: the sound pool, the ids of the click, win and fail
 * sounds (loaded by AccessKeyTask) and the saved sound setting.
 */
public final class FragmentHelper {

	private static FragmentHelper instance;

	public Context context;
	public SoundPool soundPool;
	public volatile boolean loaded = false;
	public int clickSoundId;
	public int winSoundId;
	public int failSoundId;
	public SoundSetting soundSetting;

	private FragmentHelper(Context context) {
		this.context = context.getApplicationContext();
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundSetting = new SoundSetting(this.context);
	}

	public static synchronized FragmentHelper getInstance(Context context) {
		if (instance == null) {
			instance = new FragmentHelper(context);
		}
		return instance;
	}

	/**
	 * Plays the click at the music stream's volume when sound is on and the sounds are loaded.
	 */
	public final void playClickSound() {
		if (soundSetting.enabled && loaded) {
			AudioManager audioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			float v = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			soundPool.play(clickSoundId, v, v, 1, 0, 1f);
		}
	}

	/**
	 * Whether sound is on (the default), kept in the preferences.
	 */
	public static final class SoundSetting {
		private static final String PREFS_NAME = "batchu_sound_setting";
		private static final String KEY_ENABLED = "SOUND_ENABLED";

		private final Context context;
		public boolean enabled;

		SoundSetting(Context context) {
			this.context = context;
			enabled = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
					.getBoolean(KEY_ENABLED, true);
		}

		public final void setEnabled(boolean enabled) {
			this.enabled = enabled;
			SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME,
					Context.MODE_PRIVATE).edit();
			editor.putBoolean(KEY_ENABLED, enabled);
			editor.commit();
		}
	}
}
