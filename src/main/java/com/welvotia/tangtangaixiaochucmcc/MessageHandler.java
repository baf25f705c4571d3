/*
 * Turns messages posted to the activity's Handler into billing-library calls: what 0 starts a
 * purchase, what 1 shows the exit prompt, and other values are ignored.
 */
package com.welvotia.tangtangaixiaochucmcc;

import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.welvotia.analytics.util.AppConfig;
import com.welvotia.billing.catalog.Product;
import com.welvotia.billing.catalog.ProductCatalog;

final class MessageHandler implements Handler.Callback {
    final MainActivity activity;

    MessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what){
            // arg1 is the product index, arg2 the goods source and the bundle's "level" the level
            // source, all stored in AppConfig before billing starts.
            case 0:
                String index = String.valueOf(msg.arg1);
                AppConfig.goodSrc = msg.arg2;
                AppConfig.levelSrc = msg.getData().getInt("level");
                AppConfig.payIdx = index;
                Product product = ProductCatalog.getProduct(index);
                // In test mode the fixed billing code is charged and the index is kept separately;
                // otherwise the catalog product's code is charged.
                if (AppConfig.testPay) {
                    AppConfig.testBillingIndex = index;
                    GameInterface.doBilling(AppConfig.context, true, true, "001", null, activity.billingCallback);
                }else{
                    GameInterface.doBilling(AppConfig.context, true, true, product.code, null, activity.billingCallback);
                }

                break;

            case 1:
                GameInterface.exit(AppConfig.context,new ExitCallback(this));
                break;

            default:
                break;
        }
        // Returning false makes the Handler also run its own handleMessage, which does nothing on
        // a plain Handler.
        return false;
    }
}
