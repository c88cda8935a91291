/*
 * Flips the fragment's sound setting and swaps the button image to match. The click sound plays
 * first, and only if sound was on before the toggle.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.Button;

import com.ixvolio.duoihinhbatchu.MainMenuFragment;
import com.ixvolio.fpicoword.R;

public final class SoundToggleClickListener implements View.OnClickListener {

	private MainMenuFragment fragment;
	private final Button soundButton;

	public SoundToggleClickListener(MainMenuFragment fragment,
			Button soundButton) {
		this.fragment = fragment;
		this.soundButton = soundButton;
	}

	@Override
	public final void onClick(View view) {
		FragmentHelper soundToggleHelper = MainMenuFragment
				.getFragmentHelper(fragment);
		if (soundToggleHelper.soundSetting.enabled) {
			AudioManager audioManager = (AudioManager) soundToggleHelper.context
					.getSystemService(Context.AUDIO_SERVICE);
			float volume = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			float maxVolume = audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Volume is the music stream's level as a fraction of its maximum, applied to both
			// channels: 6 of 15 gives 0.4. Nothing plays until the helper marks the pool as
			// loaded.
			float v = volume / maxVolume;
			if (soundToggleHelper.loaded)
				soundToggleHelper.soundPool.play(soundToggleHelper.clickSoundId, v, v, 1, 0, 1f);
		}

		MainMenuFragment.getSoundSetting(fragment).setEnabled(
				!MainMenuFragment.getSoundSetting(fragment).enabled);
		// An enabled setting selects the sound-off drawable and a disabled one the sound-on
		// drawable.
		soundButton
				.setBackgroundResource(MainMenuFragment.getSoundSetting(fragment).enabled ? R.drawable.btn_sound_off
						: R.drawable.btn_sound_on);
	}

}
