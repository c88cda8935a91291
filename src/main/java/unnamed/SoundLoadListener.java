package unnamed;

import android.media.SoundPool;

/**
 * Marks the helper's sounds as playable once the sound pool has loaded one.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

	private final FragmentHelper helper;

	public SoundLoadListener(FragmentHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		if (status == 0) {
			helper.loaded = true;
		}
	}
}
