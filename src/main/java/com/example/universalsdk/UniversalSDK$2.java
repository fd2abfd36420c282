/*
 * Runs start-up on the thread started by UniversalSDK.init. It fetches the init reply into the
 * shared resources, then has UniversalSDK$2$1 decide on the SDK executor whether to request
 * storage permission.
 */
package com.example.universalsdk;

import android.Manifest;
import android.app.Activity;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Mapper.InitMapper;
import com.example.universalsdk.User.Login.Model.Impl.LoginModelImpl;

class UniversalSDK$2 implements Runnable {
    @Override
    public void run() {
        CommonStatus.getInstance().getSdkResources().setInitMapper(LoginModelImpl.post(InitMapper.class, "init"));
        try {
            // get() blocks until the executor has run that check. An interruption or failure is
            // rethrown as RuntimeException, which ends this thread; if the post above throws, the
            // init mapper stays null.
            if (CommonStatus.getInstance().singleThreadExecutor.submit(new UniversalSDK$2$1(this)).get()) {
                Activity activity = CommonStatus.getInstance().getUniversalContext();
                activity.runOnUiThread(() -> activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CommonStatus.getInstance().getStorePermission()));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
