/*
 * Sends every server call as a form-encoded POST to the server_url string resource plus a path,
 * and maps the JSON reply to the given type with Gson. The LoginModel methods only name a path and
 * field pairs. post blocks on network I/O, so its callers here run it on the SDK executor or a
 * background thread.
 */
package com.example.universalsdk.User.Login.Model.Impl;

import android.app.Activity;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Mapper.UserInfoMapper;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.User.Login.Mapper.*;
import com.example.universalsdk.User.Login.Model.LoginModel;
import com.google.gson.Gson;

import java.io.*;
import java.net.*;

public class LoginModelImpl implements LoginModel {
    @Override
    public SmsLoginMapper getSmsLoginMapper(String phone, String code, String version) {
        return post(SmsLoginMapper.class, "smsLogin", "phone", phone, "code", code, "version", version);
    }

    @Override
    public UserPhoneMapper getUserPhone(String user_id) {
        return post(UserPhoneMapper.class, "userPhone", "user_id", user_id);
    }

    @Override
    public UserInfoMapper getUserInfo(String user_id, String account) {
        return post(UserInfoMapper.class, "userInfo", "user_id", user_id, "account", account);
    }

    public static <T> T post(Class<T> type, String path, String... fields) {
        Activity context = CommonStatus.getInstance().getUniversalContext();
        try {
            String form = "";
            // Fields alternate name and value; only values are URL-encoded, and a null value
            // becomes "null". For example, ("phone","138","code","1 2") gives
            // "phone=138&code=1+2&". An odd count throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < fields.length; i += 2)
                form += fields[i] + "=" + URLEncoder.encode(String.valueOf(fields[i + 1]), "UTF-8") + "&";
            // The path is appended directly, so server_url must end where a path can follow.
            URLConnection connection = new URL(context.getString(MResource.getIdByName(context, "string", "server_url")) + path).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes());
            return new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), type);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
