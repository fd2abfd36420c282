package com.example.universalsdk;

import android.content.Intent;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Pay.Mapper.OrderMapper;
import com.example.universalsdk.YouMengSDK.YouMengSDK;

class UniversalSDK$3$2 implements Runnable {
    final UniversalSDK$3 this$1;
    final OrderMapper val$orderMapper;
    
    UniversalSDK$3$2(final UniversalSDK$3 this$1, final OrderMapper val$orderMapper) {
        this.this$1 = this$1;
        this.val$orderMapper = val$orderMapper;
    }
    
    @Override
    public void run() {
        // The intent carries only the order fields, so the payment callback and target page reach
        // the pay screen through CommonStatus and must be set first.
        CommonStatus.getInstance().setPaymentCallback(this.this$1.val$callback);
        CommonStatus.getInstance().setPage(CommonStatus.EnumPage.PayPage);
        final Intent intent = new Intent(CommonStatus.getInstance().getUniversalContext(), UniversalActivity.class);
        intent.putExtra("pay_order_id", this.val$orderMapper.getPay_order_id());
        intent.putExtra("core_order_id", this.this$1.val$order_id);
        intent.putExtra("price", this.this$1.val$price);
        intent.putExtra("item", this.this$1.val$productId);
        // The start-pay event is sent before the pay screen opens and reads the current user's id.
        new YouMengSDK().UMengSubmitStartPay(CommonStatus.getInstance().universalContext, CommonStatus.getInstance().getUserStatus().getUserInfo().getId(), this.val$orderMapper.getPay_order_id(), this.this$1.val$productId, this.this$1.val$price);
        CommonStatus.getInstance().getUniversalContext().startActivity(intent);
    }
}
