/*
 * Keeps the logged-in user's server profile, login flag, main account ids and session token in
 * plain fields. UniversalSDK$3 sends the token from getUserToken with every order request, and the
 * test resets it to null before each run.
 */
package com.example.universalsdk.Common;

import com.example.universalsdk.Mapper.UserInfoMapper;

public class UserStatus {
    private UserInfoMapper userInfo;
    private boolean hasLogin;
    private String mainUserId, mainAccount, userToken;

    public UserInfoMapper getUserInfo(){return userInfo;}
    public void setUserInfo(UserInfoMapper userInfo){this.userInfo = userInfo;}
    public void setHasLogin(boolean hasLogin){this.hasLogin = hasLogin;}
    public void setMainUserInfo(String mainUserId, String mainAccount){
        this.mainUserId = mainUserId;
        this.mainAccount = mainAccount;
    }
    public String getUserToken(){return userToken;}
    public void setUserToken(String userToken){this.userToken = userToken;}
}
