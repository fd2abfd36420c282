/*
 * Places an order for UniversalSDK.pay on the SDK executor. The captured ids, price and current
 * user token are posted to the order path. An accepted order is handed with its reply to
 * UniversalSDK$3$2 on the UI thread, and a refusal reports false.
 */
package com.example.universalsdk;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.InterFace.CommonBoolCallback;
import com.example.universalsdk.Pay.Mapper.OrderMapper;
import com.example.universalsdk.User.Login.Model.Impl.LoginModelImpl;

class UniversalSDK$3 implements Runnable {
    final CommonBoolCallback callback;
    final String order_id;
    final String price;
    final String productId;

    /**
     * Price comes before productId here, the reverse of UniversalSDK.pay.
     */
    UniversalSDK$3(CommonBoolCallback callback, String order_id, String price, String productId) {
        this.callback = callback;
        this.order_id = order_id;
        this.price = price;
        this.productId = productId;
    }

    @Override
    public void run() {
        OrderMapper orderMapper = LoginModelImpl.post(OrderMapper.class, "order", "token", CommonStatus.getInstance().getUserStatus().getUserToken(), "order_id", order_id, "product_id", productId, "price", price);
        // Only status 1 counts as accepted. Otherwise the callback gets false right on the
        // executor thread, not the UI thread; with no login the token is null and is sent as the
        // text "null".
        if (orderMapper.getStatus() == 1)
            CommonStatus.getInstance().getUniversalContext().runOnUiThread(new UniversalSDK$3$2(this, orderMapper));
        else
            callback.callback(false);
    }
}
