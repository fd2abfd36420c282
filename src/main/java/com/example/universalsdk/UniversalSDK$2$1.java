/*
 * Callable that asks SaveInfoUtils whether the app is being opened for the first time, so an
 * executor can run that check and return the answer.
 */
package com.example.universalsdk;

import com.example.universalsdk.Utils.UserInfoManager.SaveInfoUtils;

import java.util.concurrent.Callable;

class UniversalSDK$2$1 implements Callable<Boolean> {
    final UniversalSDK$2 initTask;
    
    UniversalSDK$2$1(final UniversalSDK$2 initTask) {
        this.initTask = initTask;
    }
    
    @Override
    public Boolean call() throws Exception {
        return SaveInfoUtils.getInstance().isFirstOpenApp();
    }
}
