/*
 * Drives purchases, exit and the music flag through Util. pay sets the result that doBilling will
 * return, buys, drains the main looper and returns the latest toast text. unpaid resets the static
 * billing result, music flag and AppConfig.testPay, so that every test starts unpaid.
 */
package com.welvotia.tangtangaixiaochucmcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;

import cn.cmgame.billing.api.GameInterface;

import com.welvotia.analytics.util.AppConfig;
import com.welvotia.analytics.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void unpaid() {
		GameInterface.setBillingResult(2);
		GameInterface.setMusicEnabled(true);
		AppConfig.testPay = false;
	}

	private String pay(int result, int index) {
		GameInterface.setBillingResult(result);
		Util.cmPayEx2(index, 1, 4);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	private static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	@Test
	public void purchaseBillsTheProductCodeAndReportsItsResult() {
		// Index 7 is billed under code 010. Only a success reaches payCallback, so the failed buy
		// and the cancelled buy with result 4 below leave that log at one line.
		assertEquals("购买道具：[重试闯关] 成功！", pay(1, 7));
		assertTrue(logged("GameInterface", "doBilling(010) -> 1"));
		assertTrue(logged("Cocos2dxHelper", "payCallback(1, 7)"));

		assertEquals("购买道具：[新手礼包] 失败！", pay(2, 11));
		assertEquals("购买道具：[20星星] 取消！", pay(4, 1));
		assertEquals(1, ShadowLog.getLogsForTag("Cocos2dxHelper").size());

		// With testPay on, index 10 is billed under code 001, while payCallback still reports
		// index 10.
		AppConfig.testPay = true;
		assertEquals("购买道具：[限时优惠] 成功！", pay(1, 10));
		assertTrue(logged("GameInterface", "doBilling(001) -> 1"));
		assertTrue(logged("Cocos2dxHelper", "payCallback(1, 10)"));
	}

	/**
	 * Shows the exit dialog, clicks the given button and drains the looper again, so the click's
	 * callback has run before the asserts.
	 */
	private static void exitAndClick(int button) {
		Util.exitGame();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitAsksAndOnlyConfirmEndsTheGame() {
		// Cancel comes first, so the same activity can still be checked when confirm follows; only
		// confirm finishes it and kills the process.
		exitAndClick(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		exitAndClick(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void musicFollowsTheBillingSdkSetting() {
		// getIsOpenMusic follows GameInterface.isMusicEnabled, which is true until a test turns it
		// off.
		assertTrue(Util.getIsOpenMusic());
		GameInterface.setMusicEnabled(false);
		assertFalse(Util.getIsOpenMusic());
	}
}
