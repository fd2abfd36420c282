/*
 * Holds SDK-wide state in one lazily created instance. This includes a single-thread executor for
 * background work, plus game, user and resource status objects built once in the constructor. It
 * also keeps the debug flag, the host Activity, a scale value, the page to show next, and the
 * login and payment callbacks. Callers such as the payment runnable set the page and callback here
 * before launching the SDK activity.
 */
package com.example.universalsdk.Common;

import android.app.Activity;

import com.example.universalsdk.InterFace.CommonBoolCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CommonStatus {


    public enum EnumPage{
        UpdatePage, LoginPage, RegisterPage, UserCenterPage, VerifyIdPage, PayPage, AutoLoginPage;
    }

    /**
     * Tasks submitted here run one at a time, in submission order, on a single background thread;
     * the SMS login flow posts its network calls here.
     */
    public final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    private static CommonStatus instance;
    
    /**
     * Constant handed out by getStorePermission; nothing in this class changes it.
     */
    private final int storePermission  = 222;
    
    private final GameStatus gameStatus;
    private final UserStatus userStatus;
    private final SDKResources sdkResources;
    private boolean isDebugMode = false;
    /**
     * Public and assigned from outside; the pay runnable builds and starts its intent from this
     * Activity, so it must be set before that runs.
     */
    public Activity universalContext;
    /**
     * Public scale value read by layout code, e.g. 10% of it becomes a side margin in the
     * forget-password view.
     */
    public float universalFloat;
    private EnumPage page;
    private CommonBoolCallback loginCallback, paymentCallback;

    private CommonStatus(){
        gameStatus = new GameStatus();
        userStatus = new UserStatus();
        sdkResources = new SDKResources();
    }

    public int getStorePermission(){return storePermission;}
    public Activity getUniversalContext(){return universalContext;}
    public EnumPage getPage(){return page;}
    public void setPage(EnumPage page){this.page = page;}
    public CommonBoolCallback getLoginCallback(){return loginCallback;}
    public void setLoginCallback(CommonBoolCallback callback){loginCallback = callback;}
    public CommonBoolCallback getPaymentCallback(){return paymentCallback;}
    public void setPaymentCallback(CommonBoolCallback callback){paymentCallback = callback;}

    public GameStatus getGameStatus() {
        return gameStatus;
    }
    public UserStatus getUserStatus() {
        return userStatus;
    }

    public SDKResources getSdkResources() {
        return sdkResources;
    }

    //是否为调试版本
    public boolean isDebugMode() {
        return isDebugMode;
    }
    public void setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards, so every caller
     * shares the state above.
     */
    public static CommonStatus getInstance(){
        if(instance == null)
            instance = new CommonStatus();

        return instance;
    }
}
