/*
 * Public entry point for the game. init must run first, because it records the game activity that
 * login, pay and every server call use. It also sizes the square layout and starts the start-up
 * thread. login opens UniversalActivity on the login page, and pay queues an order on the single
 * SDK executor, so orders run one at a time in the order given.
 */
package com.example.universalsdk;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.InterFace.CommonBoolCallback;

public class UniversalSDK {
    private static UniversalSDK instance;

    public static UniversalSDK getInstance(){
        if(instance == null)
            instance = new UniversalSDK();
        return instance;
    }

    public void init(Activity game){
        CommonStatus.getInstance().universalContext = game;
        DisplayMetrics metrics = game.getResources().getDisplayMetrics();
        // The side is 90% of the shorter screen edge, for example 972 for a 1080x1920 screen.
        double side = Math.min(metrics.widthPixels, metrics.heightPixels) * 0.9;
        CommonStatus.getInstance().getSdkResources().setUniversalSize(side, side);
        CommonStatus.getInstance().universalFloat = (float) side;
        new Thread(new UniversalSDK$2()).start();
    }

    public void login(CommonBoolCallback callback){
        CommonStatus.getInstance().setLoginCallback(callback);
        CommonStatus.getInstance().setPage(CommonStatus.EnumPage.LoginPage);
        Activity context = CommonStatus.getInstance().getUniversalContext();
        context.startActivity(new Intent(context, UniversalActivity.class));
    }

    public void pay(String order_id, String productId, String price, CommonBoolCallback callback){
        CommonStatus.getInstance().singleThreadExecutor.execute(new UniversalSDK$3(callback, order_id, price, productId));
    }
}
