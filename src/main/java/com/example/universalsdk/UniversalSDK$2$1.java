package com.example.universalsdk;

import com.example.universalsdk.Utils.UserInfoManager.SaveInfoUtils;

import java.util.concurrent.Callable;

class UniversalSDK$2$1 implements Callable<Boolean> {
    final UniversalSDK$2 this$1;
    
    UniversalSDK$2$1(final UniversalSDK$2 this$1) {
        // Gives whether this is the app's first open as the result of the Callable.
        this.this$1 = this$1;
    }
    
    @Override
    public Boolean call() throws Exception {
        return SaveInfoUtils.getInstance().isFirstOpenApp();
    }
}
