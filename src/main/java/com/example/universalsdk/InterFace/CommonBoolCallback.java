/*
 * One-method callback reporting a yes-or-no outcome, such as login or payment.
 */
package com.example.universalsdk.InterFace;

public interface CommonBoolCallback {
    void callback(boolean is);
}
