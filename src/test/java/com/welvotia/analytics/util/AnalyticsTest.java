/*
 * Robolectric tests of the start-up settings and of the analytics events. startWithOnlineConfig
 * writes the online parameters to the file that UMGameAgent.updateOnlineConfig reads, then starts
 * MainActivity. The purchase test reads the logged onEvent lines back. restore resets the static
 * level count, analytics flag and billing result, which would otherwise leak into later tests.
 */
package com.welvotia.analytics.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import com.welvotia.tangtangaixiaochucmcc.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@After
	public void restore() {
		AppConfig.levelNum = 200;
		AppConfig.isUseAnalytics = true;
		GameInterface.setBillingResult(2);
	}

	/** The online parameters stand in the stand-in server's file when MainActivity starts. */
	private static void startWithOnlineConfig(String json) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "online_config.json");
		Files.write(file.toPath(), json.getBytes("UTF-8"));
		Robolectric.buildActivity(MainActivity.class).setup();
		// The parsed data reach the listener only through a Runnable posted to the main looper, so
		// without this idle the asserts would still see the old settings.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void onlineConfigurationChangesTheSettingsAtStart() throws Exception {
		startWithOnlineConfig("{\"levelRules\":[3000,2000,9000],\"configver\":[7],\"ratio\":[0,4],"
				+ "\"prize0\":[0],\"prize1\":[10],\"prize2\":[20],\"prize4\":[99]}");
		// The expected table keeps the sent 3000 at index 0 but neither the sent 2000 nor the
		// 9000, and index 3, beyond the three values sent, holds 6500.
		assertArrayEquals(new int[] { 3000, 7950, 8900, 6500 }, Arrays.copyOf(AppConfig.LevelRule, 4));
		// Three values do not shorten the table: levelNum stays at its default of 200.
		assertEquals(200, AppConfig.levelNum);
		assertEquals(7, AppConfig.configVer);
		// ratio [0,4] leaves the gift ratio at 3 despite the 0, while the lottery ratio takes the
		// 4.
		assertEquals(3, Util.getGiftPopRatio());
		assertEquals(4, Util.getLotteryPopRatio());
		assertEquals(10, Util.getLotteryProbability(1));
		assertEquals(20, Util.getLotteryProbability(2));
		// Slot 3 was not sent and slot 4 was sent as 99, yet they are expected as 1 and 17, so the
		// prize values are not kept exactly as sent.
		assertEquals(1, Util.getLotteryProbability(3));
		assertEquals(17, Util.getLotteryProbability(4));

		// Builds 250 rising levels, 1000, 1100 up to 25900, with no other keys. A longer table
		// raises levelNum, and a start without configver or ratio gives configVer 1 and ratios 3
		// and 5.
		StringBuilder longer = new StringBuilder("{\"levelRules\":[1000");
		for (int i = 1; i < 250; i++) {
			longer.append(',').append(1000 + i * 100);
		}
		startWithOnlineConfig(longer.append("]}").toString());
		assertEquals(250, AppConfig.levelNum);
		// The sent values for indexes 199 and 249 are 20900 and 25900, 5000 apart, but the test
		// expects only 4000 between them.
		assertEquals(AppConfig.LevelRule[199] + 4000, AppConfig.LevelRule[249]);
		assertEquals(1, AppConfig.configVer);
		assertEquals(3, Util.getGiftPopRatio());
		assertEquals(5, Util.getLotteryPopRatio());
	}

	/**
	 * Keeps only the onEvent lines of the UMGameAgent log, dropping init and the session calls.
	 */
	private static List<String> events() {
		return ShadowLog.getLogsForTag("UMGameAgent").stream().map(item -> item.msg)
				.filter(msg -> msg.startsWith("onEvent")).collect(Collectors.toList());
	}

	@Test
	public void purchaseAndCloseSendTheirEvents() {
		Robolectric.buildActivity(MainActivity.class).setup();
		GameInterface.setBillingResult(1);
		Util.cmPayEx2(3, 2, 5);
		// Draining the looper lets everything the purchase posted finish before colseUI, keeping
		// the nine events in the expected order.
		shadowOf(Looper.getMainLooper()).idle();
		Util.colseUI(3, 5);
		// cmPayEx2(3, 2, 5) sends six events, with 2 serving as popup, level and goodSrc and 5 as
		// levelSrc. colseUI(3, 5) then sends the three closed events with 5 as popup and level.
		assertEquals(Arrays.asList(
				"onEvent Popuppay {case=3, popup=2, status=1}",
				"onEvent Billing {case=3, status=1}",
				"onEvent Level {level=2, status=1}",
				"onEvent payEx2 {payIdx=3, goodSrc=2, levelSrc=5}",
				"onEvent payCount {status=1}",
				"onEvent SDKpay {case=3, goodSrc=2, status=1}",
				"onEvent Popuppay {case=3, popup=5, status=2}",
				"onEvent Billing {case=3, status=2}",
				"onEvent Level {level=5, status=2}"), events());

		// With analytics off, colseUI must add no tenth event, while the onResume logged at
		// activity start is still there.
		AppConfig.isUseAnalytics = false;
		Util.colseUI(3, 5);
		assertEquals(9, events().size());
		assertTrue(ShadowLog.getLogsForTag("UMGameAgent").stream().anyMatch(item -> item.msg.equals("onResume")));
	}
}
