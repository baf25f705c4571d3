package com.umeng.analytics.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UMOnlineConfigureListener;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/**
 * Stand-in for Umeng's game analytics service. Events and session calls go to the log. The
 * online parameters come from online_config.json in the app's files folder, which stands for the
 * server.
 */
public class UMGameAgent {
	private static final String TAG = "UMGameAgent";
	private static boolean debugMode;
	private static UMOnlineConfigureListener listener;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context context) {
		Log.i(TAG, "init, debug " + debugMode);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void onEvent(Context context, String eventId, Map<String, String> params) {
		Log.i(TAG, "onEvent " + eventId + " " + params);
	}

	public static void setOnlineConfigureListener(UMOnlineConfigureListener configureListener) {
		listener = configureListener;
	}

	/** Reads the file now and hands its JSON, or null, to the listener on the main looper. */
	public static void updateOnlineConfig(Context context) {
		JSONObject json = null;
		File file = new File(context.getFilesDir(), "online_config.json");
		try {
			if (file.exists()) {
				json = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
			}
		} catch (Exception e) {
			Log.w(TAG, "online_config.json unreadable", e);
		}
		final JSONObject received = json;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onDataReceived(received);
			}
		});
	}
}
