package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

/** Stand-in for Umeng's online parameter listener. */
public interface UMOnlineConfigureListener {
	void onDataReceived(JSONObject jsonObject);
}
