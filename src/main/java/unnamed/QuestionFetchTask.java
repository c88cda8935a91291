/*
 * Loads the question for one level off the UI thread, then hands the result to the fragment for
 * display. The question image is hidden before the fetch starts.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.ixvolio.duoihinhbatchu.PlayFragment;
import com.ixvolio.duoihinhbatchu.data.models.Question;

/** Load question from network based on id */
public final class QuestionFetchTask extends AsyncTask<Integer, Integer, Question> {
	private PlayFragment fragment;

	public QuestionFetchTask(PlayFragment f) {
		fragment = f;
	}

	@Override
	protected Question doInBackground(Integer... params) {
		QuestionApiClient qClient = QuestionApiClient.getInstance();
		// The checksum is md5Hex of the level concatenated with the client token, for example
		// level 3 with token t hashes "3t".
		return qClient.fetchQuestion(params[0],
				AdUtils.md5Hex(params[0] + qClient.getToken()));
	}

	@Override
	protected void onPostExecute(Question result) {
		// result is null when the fetch failed, and it is still passed on for the fragment to
		// display.
		PlayFragment.setQuestion(fragment, result);
		PlayFragment.displayQuestion(fragment);
	}

	@Override
	protected void onPreExecute() {
		// Any error while hiding the image is swallowed, so the fetch still runs.
		try {
			PlayFragment.getQuestionImage(fragment).setVisibility(View.INVISIBLE);
		} catch (Exception e) {
		}
	}
}
