/*
 * Gson target for a user's account and phone.
 */
package com.example.universalsdk.User.Login.Mapper;

public class UserPhoneMapper {
    private String account, phone;

    public String getAccount(){return account;}
    public String getPhone(){return phone;}
}
