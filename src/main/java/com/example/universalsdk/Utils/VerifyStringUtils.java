package com.example.universalsdk.Utils;

public class VerifyStringUtils {
    // Null for 11 digits starting with 1, else the message to show.
    public static String verifyPhone(String phone){
        return phone.matches("1\\d{10}") ? null : "Enter an 11-digit phone number starting with 1";
    }
}
