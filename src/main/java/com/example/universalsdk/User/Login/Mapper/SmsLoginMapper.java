/*
 * Gson target for the SMS login reply; JSON keys fill same-named fields, and status 1 means
 * success.
 */
package com.example.universalsdk.User.Login.Mapper;

public class SmsLoginMapper {
    private int status;
    private String return_msg, user_id, password, token;

    public int getStatus(){return status;}
    public String getReturn_msg(){return return_msg;}
    public String getUser_id(){return user_id;}
    public String getPassword(){return password;}
    public String getToken(){return token;}
}
