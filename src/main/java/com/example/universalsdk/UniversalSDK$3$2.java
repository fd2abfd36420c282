/*
 * Launches the SDK payment screen. It records the payment callback and the PayPage page in
 * CommonStatus. It then builds an intent for UniversalActivity carrying the order ids, price and
 * product id, reports the payment start through YouMengSDK, and starts the activity from the
 * stored host Activity.
 */
package com.example.universalsdk;

import android.content.Intent;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Pay.Mapper.OrderMapper;
import com.example.universalsdk.YouMengSDK.YouMengSDK;

class UniversalSDK$3$2 implements Runnable {
    final UniversalSDK$3 payTask;
    final OrderMapper orderMapper;
    
    UniversalSDK$3$2(final UniversalSDK$3 payTask, final OrderMapper orderMapper) {
        this.payTask = payTask;
        this.orderMapper = orderMapper;
    }
    
    @Override
    public void run() {
        // Set first so the shared state is in place before the new activity starts.
        CommonStatus.getInstance().setPaymentCallback(this.payTask.callback);
        CommonStatus.getInstance().setPage(CommonStatus.EnumPage.PayPage);
        final Intent intent = new Intent(CommonStatus.getInstance().getUniversalContext(), UniversalActivity.class);
        // Two ids travel together: the payment order id from the server's order mapper and the
        // caller's own order id.
        intent.putExtra("pay_order_id", this.orderMapper.getPay_order_id());
        intent.putExtra("core_order_id", this.payTask.order_id);
        intent.putExtra("price", this.payTask.price);
        intent.putExtra("item", this.payTask.productId);
        new YouMengSDK().UMengSubmitStartPay(CommonStatus.getInstance().universalContext, CommonStatus.getInstance().getUserStatus().getUserInfo().getId(), this.orderMapper.getPay_order_id(), this.payTask.productId, this.payTask.price);
        CommonStatus.getInstance().getUniversalContext().startActivity(intent);
    }
}
