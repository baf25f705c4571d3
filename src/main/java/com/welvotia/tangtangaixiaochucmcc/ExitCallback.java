/*
 * Reacts to the billing library's exit prompt: confirming finishes the MessageHandler's activity
 * and kills this process, while cancelling leaves the game running.
 */
package com.welvotia.tangtangaixiaochucmcc;

import cn.cmgame.billing.api.GameInterface;

final class ExitCallback implements GameInterface.GameExitCallback {
    final MessageHandler messageHandler;

    ExitCallback(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public final void onConfirmExit() {
        messageHandler.activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public final void onCancelExit() {

    }
}
