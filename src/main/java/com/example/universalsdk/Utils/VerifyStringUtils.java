/*
 * Checks phone format, returning an error message or null when valid.
 */
package com.example.universalsdk.Utils;

public class VerifyStringUtils {
    // Null for 11 digits starting with 1.
    public static String verifyPhone(String phone){
        return phone.matches("1\\d{10}") ? null : "Wrong phone number";
    }
}
