/*
 * Checks Util's level, lottery and pop-up rules, first against the built-in table and then against
 * values that GameApplication.onCreate reads from SharedPreferences. Also checks that getVersion
 * hands the version to the game.
 */
package com.welvotia.analytics.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welvotia.tangtangaixiaochucmcc.GameApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	@After
	public void restore() {
		AppConfig.levelNum = 200;
	}

	@Test
	public void builtInTableAndItsEdges() {
		// Level 0 scores 0, and levels past levelNum (200) keep rising: 203 is 12000 above 200,
		// which is 4000 a level.
		assertEquals(0, Util.getLevelValue(0));
		assertEquals(1000, Util.getLevelValue(1));
		assertEquals(6500, Util.getLevelValue(4));
		assertEquals(11000, Util.getLevelValue(6));
		assertEquals(Util.getLevelValue(200) + 12000, Util.getLevelValue(203));
		// Slot 0 and index 9, one past the nine slots, are both expected to give 0 and not to
		// throw.
		assertEquals(0, Util.getLotteryProbability(0));
		assertEquals(70, Util.getLotteryProbability(2));
		assertEquals(1, Util.getLotteryProbability(8));
		assertEquals(0, Util.getLotteryProbability(9));
		assertEquals(3, Util.getGiftPopRatio());
		assertEquals(5, Util.getLotteryPopRatio());
		assertEquals(0, AppConfig.configVer);
	}

	@Test
	public void storedPreferencesAreReadAtTheApplicationStart() {
		GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
		// Level values are stored under their index as a string key, with levellength as the
		// count. PopGift and PopLottery sit in the same "LevelRules" file.
		app.getSharedPreferences("LevelRules", Context.MODE_PRIVATE).edit().putInt("levellength", 3)
				.putInt("0", 0).putInt("1", 5000).putInt("2", 4000)
				.putInt("PopGift", 2).putInt("PopLottery", 9).commit();
		// Only prize2 is stored next to probabilityValid, and the unstored slot 3 is then expected
		// to read 0.
		app.getSharedPreferences("LotteryProbabilitys", Context.MODE_PRIVATE).edit()
				.putInt("probabilityValid", 1).putInt("prize2", 50).commit();
		app.getSharedPreferences("ConfigVersion", Context.MODE_PRIVATE).edit().putInt("configver", 4).commit();
		// Robolectric has already created the application before the test, so onCreate is called
		// again to reread the preferences written above.
		app.onCreate();

		assertEquals(1000, Util.getLevelValue(1));
		assertEquals(5000, Util.getLevelValue(2));
		assertEquals(8000, Util.getLevelValue(3));
		assertEquals(16000, Util.getLevelValue(5));
		assertEquals(50, Util.getLotteryProbability(2));
		assertEquals(0, Util.getLotteryProbability(3));
		assertEquals(2, Util.getGiftPopRatio());
		assertEquals(9, Util.getLotteryPopRatio());
		assertEquals(4, AppConfig.configVer);
	}

	@Test
	public void versionIsHandedToTheGame() {
		// The version is expected to come out as 1.0 in the line that Cocos2dxHelper.returnVersion
		// logs.
		Util.getVersion();
		assertTrue(ShadowLog.getLogsForTag("Cocos2dxHelper").stream()
				.anyMatch(item -> item.msg.equals("returnVersion(1.0)")));
	}
}
