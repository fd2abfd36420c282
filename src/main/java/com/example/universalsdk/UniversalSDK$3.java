package com.example.universalsdk;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.InterFace.CommonBoolCallback;
import com.example.universalsdk.Pay.Mapper.OrderMapper;
import com.example.universalsdk.User.Login.Model.Impl.LoginModelImpl;

class UniversalSDK$3 implements Runnable {
    final CommonBoolCallback val$callback;
    final String val$order_id;
    final String val$price;
    final String val$productId;

    UniversalSDK$3(CommonBoolCallback val$callback, String val$order_id, String val$price, String val$productId) {
        this.val$callback = val$callback;
        this.val$order_id = val$order_id;
        this.val$price = val$price;
        this.val$productId = val$productId;
    }

    @Override
    public void run() {
        OrderMapper orderMapper = LoginModelImpl.post(OrderMapper.class, "order", "token", CommonStatus.getInstance().getUserStatus().getUserToken(), "order_id", val$order_id, "product_id", val$productId, "price", val$price);
        if (orderMapper.getStatus() == 1)
            CommonStatus.getInstance().getUniversalContext().runOnUiThread(new UniversalSDK$3$2(this, orderMapper));
        else
            val$callback.callback(false);
    }
}
