package unnamed;

import com.ixvolio.duoihinhbatchu.PlayFragment;

/** After a right answer: loads the next question, then offers the popup ad. */
public final class NextQuestionRunnable implements Runnable {
	private PlayFragment fragment;

	public NextQuestionRunnable(PlayFragment f) {
		fragment = f;
	}

	@Override
	public void run() {
		PlayFragment.reloadQuestion(fragment);
		PlayFragment.showPopupAds(fragment);
	}
}
