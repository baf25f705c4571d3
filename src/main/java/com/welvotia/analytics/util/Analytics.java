/*
 * Packs each game event's arguments into an ordered name-to-text map and sends it through
 * UMGameAgent.onEvent under the event's id, and passes the activity's pause and resume on to the
 * agent. init sets the agent's debug mode from AppConfig before initialising it with
 * AppConfig.context, then calls AppConfig.online when online update data is on. Every call reads
 * AppConfig.isUseAnalytics afresh, so switching it at run time takes effect on the very next call,
 * as AnalyticsTest does.
 */
package com.welvotia.analytics.util;

import com.umeng.analytics.game.UMGameAgent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports to the analytics service through UMGameAgent, only while AppConfig.isUseAnalytics.
 * Status codes: 1 shown and 2 closed for Popuppay, Billing and Level; 1 success, 2 failure and 3
 * cancel for payCount and SDKpay.
 */
public class Analytics {

	public static void init() {
		if (!AppConfig.isUseAnalytics) return;
		UMGameAgent.setDebugMode(AppConfig.isDebugAnalytics);
		UMGameAgent.init(AppConfig.context);
		if (AppConfig.isUseOnlineUpdateData) {
			AppConfig.online();
		}
	}

	public static void onPause() {
		if (AppConfig.isUseAnalytics) UMGameAgent.onPause(AppConfig.context);
	}

	public static void onResume() {
		if (AppConfig.isUseAnalytics) UMGameAgent.onResume(AppConfig.context);
	}

	public static void Popuppay(int case_, int popup, int status) {
		event("Popuppay", "case", case_, "popup", popup, "status", status);
	}

	public static void Billing(int case_, int status) {
		event("Billing", "case", case_, "status", status);
	}

	public static void Level(int level, int status) {
		event("Level", "level", level, "status", status);
	}

	public static void payEx2(String payIdx, int goodSrc, int levelSrc) {
		event("payEx2", "payIdx", payIdx, "goodSrc", goodSrc, "levelSrc", levelSrc);
	}

	public static void payfailEx2(String payIdx, int goodSrc, int levelSrc) {
		event("payfailEx2", "payIdx", payIdx, "goodSrc", goodSrc, "levelSrc", levelSrc);
	}

	public static void payCount(int status) {
		event("payCount", "status", status);
	}

	public static void SDKpay(int case_, int goodSrc, int status) {
		event("SDKpay", "case", case_, "goodSrc", goodSrc, "status", status);
	}

	/** keysAndValues alternates each argument's name and its value. */
	private static void event(String eventId, Object... keysAndValues) {
		if (!AppConfig.isUseAnalytics) return;
		// A LinkedHashMap keeps the pairs in the order they were passed, so a Popuppay event reads
		// {case=3, popup=2, status=1} and not in hash order.
		Map<String, String> params = new LinkedHashMap<String, String>();
		// Steps two at a time over name/value pairs. An odd number of arguments makes
		// keysAndValues[i + 1] throw ArrayIndexOutOfBoundsException. A repeated name keeps only
		// its last value, and String.valueOf turns a null value into the text "null".
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put(String.valueOf(keysAndValues[i]), String.valueOf(keysAndValues[i + 1]));
		}
		UMGameAgent.onEvent(AppConfig.context, eventId, params);
	}
}
