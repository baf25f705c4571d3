/*
 * Runs on the cocos2d-x GL thread and reports a successful payment (status 1) to the game. When
 * testPay is on, it uses testBillingIndex instead of the captured index.
 */
package com.welvotia.billing.callback;

import com.welvotia.analytics.util.AppConfig;

import org.cocos2dx.lib.Cocos2dxHelper;

final class PayCallbackTask implements Runnable {

	private final String payIdx;
	final PayCallback owner;

	PayCallbackTask(PayCallback owner, String idx) {
		this.owner = owner;
		this.payIdx = idx;
	}

	@Override
	public final void run() {
		if (AppConfig.testPay) {
			Cocos2dxHelper.payCallback(1,
					Integer.parseInt(AppConfig.testBillingIndex));
		} else {
			Cocos2dxHelper.payCallback(1, Integer.parseInt(payIdx));
		}
	}

}
