package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's progress, one shared instance kept in the preferences: level, question number and
 * ruby. A new player is on level 1, question 1, with no ruby.
 */
public final class PurchaseHelper {

	private static final String PREFS_NAME = "batchu_player_progress";

	private static PurchaseHelper instance;

	private final Context context;
	public int level;
	public int questionNumber;
	public int ruby;

	private PurchaseHelper(Context context) {
		this.context = context.getApplicationContext();
		SharedPreferences preferences = this.context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		level = preferences.getInt("LEVEL", 1);
		questionNumber = preferences.getInt("QUESTION", 1);
		ruby = preferences.getInt("RUBY", 0);
	}

	public static synchronized PurchaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new PurchaseHelper(context);
		}
		return instance;
	}

	public final void addRuby(int amount) {
		ruby += amount;
	}

	public final void save() {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		editor.putInt("LEVEL", level);
		editor.putInt("QUESTION", questionNumber);
		editor.putInt("RUBY", ruby);
		editor.commit();
	}
}
