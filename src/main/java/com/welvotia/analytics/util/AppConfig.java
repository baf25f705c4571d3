/*
 * Holds shared game settings in static fields and fills them from built-in defaults,
 * SharedPreferences, or online parameters received through UMGameAgent. The init methods and the
 * online listener read context, so it must be set first. LevelRule must be built before online
 * data arrives, because the listener reads its length. Util and the pay callbacks read these
 * fields directly.
 */
package com.welvotia.analytics.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.welvotia.billing.lottery.LotteryConfig;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.onlineconfig.UMOnlineConfigureListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {
	
	//======================================统计=============================================
	public static boolean isUseAnalytics = true; //是否使用统计功能
	
	public static boolean isUseOnlineUpdateData = true; //是否使用在线参数功能
	
	public static boolean isDebugAnalytics = false; //是否开启调试模式
	
	// IAP
	public static int levelNum = 200;
	public static int[] LevelRule;
	
	public static int giftPopRatio;
	public static int lotteryPopRatio;
	
	// EX2
	public static boolean testPay = false;
	/**
	 * With testPay on, the pay callbacks use this key instead of payIdx, so it must be a numeric
	 * ProductCatalog key.
	 */
	public static String testBillingIndex;
	/**
	 * ProductCatalog key of the current purchase; PayCallback parses it as an int.
	 */
	public static String payIdx = "1";
	public static int goodSrc = 0;
	public static int levelSrc = 0;
	
	public static int configVer = 1;
	
	public static String channelName = "LZJD";
	
	public static String versionName = "1.0";
	
	//======================================统计end==========================================

	public static Context context;
	public static Handler mainHandler;

	public static Handler analyeHandler;
	
	public static int[] lotteryPropablity = new int[LotteryConfig.prizeCount];
	
	/**
	 * Each level adds a step to the previous level's score, found recursively. Levels 1 to 3 are
	 * fixed. Up to 10, every third level adds 2500 and the others 2000; then 3000/2500 up to 20
	 * and 3500/3000 up to 30. Past 30, even levels add 4000 and odd ones 3000. Level 4 is 4500 +
	 * 2000 = 6500.
	 */
	private static int getScore(int level) {
		int score = 1000;
		if (level > 1) score = getScore(level - 1);

		if (level == 1) {
			score = 1000;
		} else if (level == 2) {
			score = 2500;
		} else if (level == 3) {
			score = 4500;
		} else if (level <= 10) {
			score += (level % 3 == 0) ? 2500 : 2000;
		} else if (level <= 20) {
			score += (level % 3 == 0) ? 3000 : 2500;
		} else if (level <= 30) {
			score += (level % 3 == 0) ? 3500 : 3000;
		} else {
			score += (level % 2 == 0) ? 4000 : 3000;
		}
		return score;
	}
	
	public static void initOriginalLevelRule() {
		LevelRule = new int[levelNum];
		for (int i = 0; i < levelNum; i++) {
			LevelRule[i] = getScore(i + 1);
		}
	}
	
	public static void initLevelRule() {
		SharedPreferences ps = context.getSharedPreferences("LevelRules",
				Context.MODE_PRIVATE);
		if (ps == null) {
			initOriginalLevelRule();
		} else {
			int len = ps.getInt("levellength", 100000);
			// A saved length of 0, or the 100000 default, means no usable rules, so the built-in
			// table is used.
			if (len >= 100000 || len == 0) {
				initOriginalLevelRule();
			} else {
				levelNum = len;
				
				LevelRule = new int[levelNum];
				
				for (int i = 0; i < levelNum; i++) {
					int score = ps.getInt(""+i, 0);
					LevelRule[i] = score;
					// A non-positive score becomes 1000 at the first level, or the previous score
					// plus 3000. A score below the previous one is raised the same way, so saved
					// [1000, 0, 5000] loads as [1000, 4000, 5000].
					if (score == 0 || score < 0) {
						if (i == 0) {
							LevelRule[0] = 1000;
						} else {
							LevelRule[i] = LevelRule[i-1] + 3000;
						}
					}
					if (i > 0) {
						if (score < LevelRule[i-1]) {
							LevelRule[i] = LevelRule[i-1] + 3000;
						}
					}
				}
			}
		}
	}
	
	public static void initRatioConfig() {
		SharedPreferences ps = context.getSharedPreferences("LevelRules",
				Context.MODE_PRIVATE);
		if (ps == null) {
			giftPopRatio = 3;
			lotteryPopRatio = 5;
		} else {
			giftPopRatio = ps.getInt("PopGift", 3);   // 3 是默认值
			lotteryPopRatio = ps.getInt("PopLottery", 5);   // 5 是默认值
		}
	}
	
	public static void initConfig() {
		SharedPreferences ps = context.getSharedPreferences("ConfigVersion",
				Context.MODE_PRIVATE);
		if (ps == null) {
			configVer = 0;
		} else {
			configVer = ps.getInt("configver", 0);   //0是默认值
		}
	}
	
	/**
	 * The defaults sum to 100 and fill indices 0 to 8, so lotteryPropablity needs at least nine
	 * slots.
	 */
	public static void initOriginalLotteryPropability() {
		//默认抽奖几率
		lotteryPropablity[0] = 0;
		lotteryPropablity[1] = 0;
		lotteryPropablity[2] = 70;
		lotteryPropablity[3] = 1;
		lotteryPropablity[4] = 17;
		lotteryPropablity[5] = 5;
		lotteryPropablity[6] = 5;
		lotteryPropablity[7] = 1;
		lotteryPropablity[8] = 1;
	}
	
	public static void initLotteryPropability() {
		SharedPreferences ps = context.getSharedPreferences("LotteryProbabilitys",
				Context.MODE_PRIVATE);
		int probabilityValid = ps.getInt("probabilityValid", 0);
		if (ps == null || probabilityValid == 0) {
			initOriginalLotteryPropability();
		} else {
			for (int i = 0; i < lotteryPropablity.length; i++) {
				lotteryPropablity[i] = ps.getInt(LotteryConfig.prizeKeys[i], 0);
			}
		}
	}
	
	public static void online() {
		UMGameAgent.updateOnlineConfig(context);
		UMGameAgent.setOnlineConfigureListener(new UMOnlineConfigureListener() {
			@Override
			public void onDataReceived(JSONObject jsonObject) {
				
				if (jsonObject == null) {
					return;
				}
				JSONArray jsonArray = null;
				
				//分阶微调
				try {
					jsonArray = jsonObject.getJSONArray("levelRules");
					// Throws on an empty or non-numeric array, which sends control to the catch so
					// LevelRule stays unchanged.
					jsonArray.getInt(0);

					int levelrulesCount = jsonArray.length();
					
					Log.i("analyTest", "levelrulesCount = " + levelrulesCount);
					
					if (levelrulesCount < 100000 && levelrulesCount > 0) {
						
						int[] tempLevelRule = new int[levelrulesCount];
						
						int previousScore = 0;
						
						for (int i = 0; i < levelrulesCount; i++) {
							int score = jsonArray.getInt(i);
							
							// Forces rising scores: a value not above the previous one becomes the
							// previous plus 5000, so [1000, 800, 3000] becomes [1000, 6000,
							// 11000].
							if (score <= previousScore) {
								score = previousScore + 5000;
							}
							tempLevelRule[i] = score;
							
							previousScore = tempLevelRule[i];
						}
						
						{
							//引导关逐关缩小
							
							for (int i = 0; i < tempLevelRule.length; i++) {
								// Entries of 5000 or more lose 50 per index, so the example
								// becomes [1000, 5950, 10900].
								if (tempLevelRule[i] >= 5000) {
									tempLevelRule[i] -= i*50;
								}
							}
						}
						Log.i("analyTest", "tempLevelRule[last] = " + tempLevelRule[levelrulesCount - 1]);
						Log.i("analyTest", "jsonArray.getInt(last) = " + jsonArray.getInt(levelrulesCount - 1));
						
						int originalCount = LevelRule.length;
						// A longer table replaces LevelRule and levelNum, but its last entry is
						// reset to the online score at the old last index plus 4000.
						if (tempLevelRule.length > originalCount) {
							
							//原本的基础按照没有扩关卡范围的返回给它
							int score = tempLevelRule[originalCount-1] + 4000;
							tempLevelRule[tempLevelRule.length-1] = score;
							
							levelNum = tempLevelRule.length;
							LevelRule = new int[levelNum];
							for (int i = 0; i < tempLevelRule.length; i++) {
								LevelRule[i] = tempLevelRule[i];
							}
						} else {
							// A shorter or equal table overwrites only the leading entries;
							// levelNum and the later thresholds stay as they were.
							for (int i = 0; i < tempLevelRule.length; i++) {
								LevelRule[i] = tempLevelRule[i];
							}
						}
					}
				} catch (JSONException e) {
				}
				
				//配置参数广播
				try {
					jsonArray = jsonObject.getJSONArray("configver");
					
					configVer = jsonArray.getInt(0);
				} catch (JSONException e) {
					configVer = 1;
				}
				
				//商店弹出几率
				try {
					jsonArray = jsonObject.getJSONArray("ratio");
					
					// A missing array or second entry resets both ratios to 3 and 5, while a
					// non-positive value resets only that ratio.
					giftPopRatio = jsonArray.getInt(0);
					lotteryPopRatio = jsonArray.getInt(1);
					
					if (giftPopRatio <= 0) giftPopRatio = 3;
					if (lotteryPopRatio <= 0) lotteryPopRatio = 5;
					
				} catch (JSONException e) {
					giftPopRatio = 3;
					lotteryPopRatio = 5;
				}
				
				//抽奖几率
				try {
					// A failure at one prize key stops the loop, keeping the updates already made
					// and the old values for later prizes.
					for (int i = 0; i < lotteryPropablity.length; i++) {
						JSONArray array = jsonObject.getJSONArray(LotteryConfig.prizeKeys[i]);
						
						int probability = array.getInt(0);
						
						lotteryPropablity[i] = probability;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		});
	}
}
