/*
 * Stores SDK flags and one account and password pair in the game activity's private
 * "universal_sdk" preferences. Both checks use firstTime, which reads a flag and then sets it with
 * a synchronous commit, so each is true only on its first call. isFirstOpenApp gives true and then
 * false, and isRemoteLogin("1001") is true once per install.
 */
package com.example.universalsdk.Utils.UserInfoManager;

import android.content.SharedPreferences;

import com.example.universalsdk.Common.CommonStatus;

public class SaveInfoUtils {
    private static SaveInfoUtils instance;

    public static SaveInfoUtils getInstance(){
        if(instance == null)
            instance = new SaveInfoUtils();
        return instance;
    }

    private SharedPreferences preferences(){
        return CommonStatus.getInstance().getUniversalContext().getSharedPreferences("universal_sdk", 0);
    }

    private boolean firstTime(String flag){
        boolean first = !preferences().getBoolean(flag, false);
        preferences().edit().putBoolean(flag, true).commit();
        return first;
    }

    public boolean isFirstOpenApp(){return firstTime("opened");}

    public void SaveAccountInfo(String account, String pass){
        preferences().edit().putString("account", account).putString("password", pass).commit();
    }

    public boolean isRemoteLogin(String user_id){return firstTime("login_" + user_id);}
}
