/*
 * Server calls behind SMS login, each returning the mapped reply; LoginModelImpl serves them
 * through one form POST.
 */
package com.example.universalsdk.User.Login.Model;

import com.example.universalsdk.Mapper.UserInfoMapper;
import com.example.universalsdk.User.Login.Mapper.*;

public interface LoginModel {
    SmsLoginMapper getSmsLoginMapper(String phone, String code, String version);
    UserPhoneMapper getUserPhone(String user_id);
    UserInfoMapper getUserInfo(String user_id, String account);
}
