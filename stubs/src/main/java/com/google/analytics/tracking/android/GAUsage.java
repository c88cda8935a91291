// Stand-in for Google Analytics v3's GAUsage: records which library features the app has used.
package com.google.analytics.tracking.android;

import java.util.EnumSet;

public class GAUsage {
	public enum Field {
		CONSTRUCT_EVENT, CONSTRUCT_TIMING
	}

	private static final GAUsage INSTANCE = new GAUsage();

	private final EnumSet<Field> used = EnumSet.noneOf(Field.class);

	private GAUsage() {
	}

	public static GAUsage getInstance() {
		return INSTANCE;
	}

	public synchronized void setUsage(Field field) {
		used.add(field);
	}
}
