/*
 * Game activity that sets up billing, the message Handler and analytics when created, and reports
 * pause and resume to Analytics.
 */
package com.welvotia.tangtangaixiaochucmcc;

import android.os.Bundle;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import com.welvotia.analytics.util.Analytics;
import com.welvotia.analytics.util.AppConfig;
import com.welvotia.billing.callback.PayCallback;
import com.welvotia.game.item.ItemRegistry;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {

	private Handler messageHandler;
	PayCallback billingCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Replaces the application context set in GameApplication with this activity, which
		// MessageHandler passes to the billing calls.
		AppConfig.context = this;
		billingCallback = new PayCallback();
		GameInterface.initializeApp(this);
		// Created in onCreate, so this Handler runs its messages on the main thread; other code
		// reaches it through AppConfig.
		messageHandler = new Handler(new MessageHandler(this));
		AppConfig.mainHandler = messageHandler;
		ItemRegistry.registerItems();
		Analytics.init();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Analytics.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
}
