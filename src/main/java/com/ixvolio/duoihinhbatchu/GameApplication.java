package com.ixvolio.duoihinhbatchu;

import android.app.Application;

import unnamed.ActivityHelper;

/**
 * The game's application. MainActivity creates the shared ActivityHelper (the analytics tracker)
 * once and keeps it here.
 */
public class GameApplication extends Application {

	public ActivityHelper analytics;
}
