/*
 * Handles the billing SDK's pay result: code 1 is success, 2 is failure, and anything else is a
 * cancel. Each branch reports to Analytics and ends with a toast naming the product. Only success
 * schedules PayCallbackTask on the GL thread to notify the game.
 */
package com.welvotia.billing.callback;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.welvotia.analytics.util.Analytics;
import com.welvotia.analytics.util.AppConfig;
import com.welvotia.billing.catalog.ProductCatalog;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class PayCallback implements GameInterface.IPayCallback {

	@Override
	public final void onResult(int resultCode, String billingIndex, Object obj) {
		String result = "";
		// Read once, so the queued task and the analytics calls use the same key even if
		// AppConfig.payIdx changes later.
		String payIdx = AppConfig.payIdx;
		switch (resultCode) {
		case 1:
			((Cocos2dxActivity) AppConfig.context).runOnGLThread(new PayCallbackTask(this, payIdx));
			Analytics.payEx2(payIdx, AppConfig.goodSrc, AppConfig.levelSrc);//发送购买统计信息
			Analytics.payCount(1);
			Analytics.SDKpay(Integer.parseInt(payIdx), AppConfig.goodSrc, 1);
			// The product name comes from testBillingIndex when testPay is on. Either key must
			// exist in ProductCatalog, since .name is read from the lookup.
			if (AppConfig.testPay) {
				result = "购买道具："
						+ "[" + ProductCatalog.getProduct(AppConfig.testBillingIndex).name + "] 成功！";
			} else {
				result = "购买道具："
						+ "[" + ProductCatalog.getProduct(payIdx).name + "] 成功！";
			}
			break;
		case 2:
			if(AppConfig.testPay) {
				result = "购买道具："
						+ "[" + ProductCatalog.getProduct(AppConfig.testBillingIndex).name + "] 失败！";
			} else {
				result = "购买道具："
						+ "[" + ProductCatalog.getProduct(payIdx).name + "] 失败！";
			}
			
			Analytics.payfailEx2(payIdx, AppConfig.goodSrc, AppConfig.levelSrc);//发送购买统计信息
			Analytics.payCount(2);
			Analytics.SDKpay(Integer.parseInt(payIdx), AppConfig.goodSrc, 2);
			break;
		default:
			if(AppConfig.testPay) {
				result = "购买道具："
						+ "[" + ProductCatalog.getProduct(AppConfig.testBillingIndex).name + "] 取消！";
			} else {
				result = "购买道具："
						+ "[" + ProductCatalog.getProduct(payIdx).name + "] 取消！";
			}
			
			Analytics.payCount(3);
			Analytics.SDKpay(Integer.parseInt(payIdx), AppConfig.goodSrc, 3);
			break;
		}
		Toast.makeText(AppConfig.context, result, Toast.LENGTH_SHORT).show();

	}

}
