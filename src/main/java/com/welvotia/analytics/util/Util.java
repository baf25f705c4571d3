/*
 * Bridges game code to the Android side. Getters expose AppConfig values, while exitGame and
 * cmPayEx2 post messages to AppConfig.mainHandler, which must be set first. Pay popups are
 * reported to Analytics with state 1 on open and 2 on close.
 */
package com.welvotia.analytics.util;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.welvotia.tangtangaixiaochucmcc.R;

import org.cocos2dx.lib.Cocos2dxHelper;

public class Util {
	
	public static boolean getIsOpenMusic() {
		return GameInterface.isMusicEnabled();
	}
	
	public static int getLevelValue(int level) {
		// Levels past the table extrapolate 4000 per extra level: with 200 levels, level 202 is
		// LevelRule[199] + 8000. Level 0 scores 0.
		if (level > AppConfig.levelNum) {
			return AppConfig.LevelRule[AppConfig.levelNum - 1] + (level - AppConfig.levelNum)*4000;
		}
		if (level == 0) return 0;
		return AppConfig.LevelRule[level-1];
	}
	
	public static void exitGame() {
		Message msg = Message.obtain();
		msg.what = 1;
		AppConfig.mainHandler.sendMessage(msg);
	}
	
	public static void cmPayEx2(int case_,int popup,int level) {
		Message message = Message.obtain();
		// what 0 marks a pay request; arg1 carries case_, arg2 carries popup, and the level
		// travels in the Bundle.
		message.what = 0;
		message.arg1 = case_;
		message.arg2 = popup;
		Bundle b=new Bundle();
		b.putInt("level",level);
		message.setData(b);
		AppConfig.mainHandler.sendMessage(message);
		Analytics.Popuppay(case_, popup, 1);
		Analytics.Billing(case_, 1);
		Analytics.Level(popup, 1);
	}
	
	public static int getGiftPopRatio() {
		return AppConfig.giftPopRatio;
	}
	
	public static int getLotteryPopRatio() {
		return AppConfig.lotteryPopRatio;
	}

	public static void colseUI(int case_,int come) {
		Analytics.Popuppay(case_, come, 2);
		Analytics.Billing(case_, 2);
		Analytics.Level(come, 2);
	    Log.i("analyTest","from colseUI, come = " +come);

	}
	
	
	public static void getVersion() {
		Cocos2dxHelper.returnVersion((String) AppConfig.context.getText(R.string.version_data));
	}
	
	public static int getLotteryProbability(int index) {
		// Index 0, and any index past the end of the array, return 0.
		if (index <= 0 || index >= AppConfig.lotteryPropablity.length) {
			return 0;
		}
		
		return AppConfig.lotteryPropablity[index];
	}
}
