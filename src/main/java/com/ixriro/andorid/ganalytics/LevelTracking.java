package com.ixriro.andorid.ganalytics;

import unnamed.AnalyticsTracker;
import unnamed.LevelTimer;

/** The timing of one level, sent to the tracker when the level ends. */
public final class LevelTracking {
	public enum LevelResult {
		END_SUCCESSFULL
	}

	public LevelTimer timer = new LevelTimer();
	public AnalyticsTracker tracker;
	public String levelName;

	public LevelTracking(AnalyticsTracker tracker, String levelName) {
		this.tracker = tracker;
		this.levelName = levelName;
	}
}
