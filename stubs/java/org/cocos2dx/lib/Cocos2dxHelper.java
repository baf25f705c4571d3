package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's helper, whose methods hand values to the native game. Here
 * each call is written to the log.
 */
public class Cocos2dxHelper {
	private static final String TAG = "Cocos2dxHelper";

	public static void payCallback(int result, int index) {
		Log.i(TAG, "payCallback(" + result + ", " + index + ")");
	}

	public static void returnVersion(String version) {
		Log.i(TAG, "returnVersion(" + version + ")");
	}
}
