/*
 * Prefetches questions for the two levels after the player's current one into the shared cache. A
 * level with no cached question is fetched from the question API, stored, and then has its image
 * load posted to the UI thread. A level whose question is cached but has no bitmap only gets an
 * image preload posted.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.MainActivity;
import com.ixvolio.duoihinhbatchu.PlayFragment;
import com.ixvolio.duoihinhbatchu.data.models.Question;

public final class CacheFillRunnable implements Runnable {
	private PlayFragment fragment;

	public CacheFillRunnable(PlayFragment f) {
		fragment = f;
	}

	@Override
	public void run() {
		final ImageCache cache = PlayFragment.getQuestionCache(fragment);
		final int levelToLoadFrom = PlayFragment.getProgress(fragment).level + 1;
		//chi load 2 level tiep theo
		final int levelToCount = PlayFragment.getProgress(fragment).level + 3;
		final MainActivity activity = fragment.mainActivity;
		QuestionApiClient loader = QuestionApiClient.getInstance();

		for (int i = levelToLoadFrom; i < levelToCount; i++) {
			if (cache.getQuestion(i) == null) {
				// The checksum is AdUtils.md5Hex of the level number concatenated with the client
				// token, the same form QuestionFetchTask sends.
				Question q = loader.fetchQuestion(i, AdUtils.md5Hex(i
						+ loader.getToken()));
				// A null result from a network or status failure stores nothing for that level and
				// posts no image task.
				if (q != null) {
					cache.questions.put(i, q);
					// Image work is handed to the activity's UI thread through runOnUiThread
					// rather than done in this loop.
					activity.runOnUiThread(new QuestionImageLoadTask(cache, q,
							i));
				}
			} else if (cache.getBitmap(i) == null) {
				activity.runOnUiThread(new ImagePreloadTask(cache, i));
			}
		}
		cache.loaded = false;
	}
}
