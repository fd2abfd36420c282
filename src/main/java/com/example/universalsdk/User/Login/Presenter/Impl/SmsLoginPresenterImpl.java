/*
 * Presenter for SMS-code login. startSmsLogin checks the phone and code, asks LoginModel to log
 * in, and then walks the shared login steps on the CommonStatus single-thread executor. Step 2
 * saves the account. When identity verification is enabled and the user is flagged for remote
 * login, it first routes through the remote-login fragment. Step 3 fetches user info, stores it in
 * the shared UserStatus and reports success. Errors and success both return through the
 * OnLoginFinishedListener methods to the SmsLoginModelView.
 */
package com.example.universalsdk.User.Login.Presenter.Impl;

import android.app.Activity;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.InterFace.CommonBoolCallback;
import com.example.universalsdk.Mapper.UserInfoMapper;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.User.Login.Mapper.SmsLoginMapper;
import com.example.universalsdk.User.Login.Mapper.UserPhoneMapper;
import com.example.universalsdk.User.Login.Model.Impl.LoginModelImpl;
import com.example.universalsdk.User.Login.Model.LoginModel;
import com.example.universalsdk.User.Login.Presenter.OnLoginFinishedListener;
import com.example.universalsdk.User.Login.Presenter.SmsLoginPresenter;
import com.example.universalsdk.User.Login.ViewModel.SmsLoginModelView;
import com.example.universalsdk.Utils.UserInfoManager.SaveInfoUtils;
import com.example.universalsdk.Utils.VerifyStringUtils;

public class SmsLoginPresenterImpl implements SmsLoginPresenter, OnLoginFinishedListener {
    private final SmsLoginModelView smsLoginView;
    private final LoginModel loginModel;
    private final Activity activity;


    public SmsLoginPresenterImpl(SmsLoginModelView smsLoginView, Activity activity){
        this.smsLoginView = smsLoginView;
        this.activity = activity;

        loginModel = new LoginModelImpl();
    }

    //以下为OnLoginFinishedListener的接口实现
    @Override
    public void onError(final String error) {
        // Errors arrive from the executor thread, so the view update is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                smsLoginView.showLoginError(error);
            }
        });
    }
    @Override
    public void onSuccess(String account, String user_id, String token) {
        smsLoginView.onSmsLoginSuccess(account, user_id, token);
    }



    //以下为登陆接口
    @Override
    public void startSmsLogin(String phone, String code) {
        smsLogin(phone, code, this, activity);
    }


    //以下为普通的短信登录
    private void smsLogin(final String phone, final String code, final OnLoginFinishedListener listener, final Activity activity){
        CommonStatus.getInstance().singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // verifyPhone yields an error message for a bad phone and null for an acceptable
                // one.
                String phoneV = VerifyStringUtils.verifyPhone(phone);
                if(phoneV != null)
                    listener.onError(phoneV);
                else if(code.length() != 6)
                    listener.onError(activity.getResources().getString(MResource.getIdByName(activity, "string", "notice_rightCode")));
                else {
                    // This network call runs on the executor thread; the version string sent with
                    // it is read from the app's string resources.
                    SmsLoginMapper smsLoginMapper = loginModel.getSmsLoginMapper(phone, code, activity.getResources().getString(MResource.getIdByName(activity, "string", "version")));

                    // Only status 1 counts as success; any other value surfaces the server's
                    // return message.
                    if(smsLoginMapper.getStatus() != 1){
                        listener.onError(smsLoginMapper.getReturn_msg());
                    }
                    else {
                        commonLoginStep2(phone, smsLoginMapper.getUser_id(), smsLoginMapper.getPassword(), smsLoginMapper.getToken(), listener);
                    }
                }
            }
        });
    }

    //登陆流程
    // 1、查询身份证
    // 2、查询远程登陆
    // 3、获取用户信息
    private void commonLoginStep2(final String account, final String user_id, final String pass, final String token, final OnLoginFinishedListener listener){
        //保存账号信息
        SaveInfoUtils.getInstance().SaveAccountInfo(account, pass);
        //查询身份证
        if(CommonStatus.getInstance().getSdkResources().getInitMapper().getVerification_status() != 0) {
            //查询远程登陆
            if(SaveInfoUtils.getInstance().isRemoteLogin(user_id)) {
                // Reached only when verification_status is nonzero and SaveInfoUtils flags this
                // user for remote login; the account and phone fetched here go to the remote-login
                // fragment.
                UserPhoneMapper userPhone = loginModel.getUserPhone(user_id);
                // Step 3 waits until the fragment invokes this callback, and it runs whatever
                // boolean is passed.
                smsLoginView.toRemoteLoginFragment(user_id, token, userPhone.getAccount(), userPhone.getPhone(), new CommonBoolCallback() {
                    @Override
                    public void callback(boolean is) {
                        commonLoginStep3(user_id, account, token, listener);
                    }
                });
            }
            else
                commonLoginStep3(user_id, account, token, listener);
        } else
            commonLoginStep3(user_id, account, token, listener);
    }
    /**
     * Runs on its caller's thread. On success, the user info, id, login flag, main account and
     * token are written to the shared UserStatus before onSuccess, so listeners already see a
     * logged-in state.
     */
    public void commonLoginStep3(final String user_id, final String account, final String token, final OnLoginFinishedListener listener){
        //根据user_id和account获取用户信息
        UserInfoMapper userInfo = loginModel.getUserInfo(user_id, account);

        if(userInfo.getStatus() != 1) {
            listener.onError(userInfo.getReturn_msg());
        }
        else {
            CommonStatus.getInstance().getUserStatus().setUserInfo(userInfo);
            CommonStatus.getInstance().getUserStatus().getUserInfo().setId(user_id);
            CommonStatus.getInstance().getUserStatus().setHasLogin(true);
            CommonStatus.getInstance().getUserStatus().setMainUserInfo(user_id, account);
            CommonStatus.getInstance().getUserStatus().setUserToken(token);

            listener.onSuccess(account, user_id, token);
        }
    }
}
