/*
 * Starts an SMS login from the typed phone number and code.
 */
package com.example.universalsdk.User.Login.Presenter;

public interface SmsLoginPresenter {
    void startSmsLogin(String phone, String code);
}
