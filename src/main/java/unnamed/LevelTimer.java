package unnamed;

/** Times one level in ms; pauseTime 0 means not paused. */
public final class LevelTimer {
	public long startTime;
	public long pauseTime;
	public long pausedDuration;
	public long duration;
}
