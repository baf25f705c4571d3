/*
 * Before any activity starts, loads a native library, then gives AppConfig the application context
 * ahead of its four init calls.
 */
package com.welvotia.tangtangaixiaochucmcc;

import android.app.Application;

import com.welvotia.analytics.util.AppConfig;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        System.loadLibrary("megjb");
        AppConfig.context = getApplicationContext();
        AppConfig.initConfig();
        AppConfig.initLotteryPropability();
        AppConfig.initLevelRule();
        AppConfig.initRatioConfig();
    }
}
