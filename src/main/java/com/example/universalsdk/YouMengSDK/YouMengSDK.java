/*
 * Sends a start_pay analytics event with the payer and order. Map.of rejects nulls, so any null
 * argument throws NullPointerException.
 */
package com.example.universalsdk.YouMengSDK;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class YouMengSDK {
    public void UMengSubmitStartPay(Context context, String userId, String payOrderId, String productId, String price){
        MobclickAgent.onEvent(context, "start_pay", Map.of("userId", userId, "payOrderId", payOrderId, "productId", productId, "price", price));
    }
}
