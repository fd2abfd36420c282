/*
 * Hosts every SDK screen in one activity. It shows the SMS login fragment, or, when the shared
 * page is PayPage, a payment view filled from the intent extras. Login and forgot-password swap
 * with each other through the two public methods.
 */
package com.example.universalsdk;

import android.os.Bundle;
import android.support.v4.app.*;
import android.widget.TextView;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Pay.Mapper.OrderMapper;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.User.ForgetPass.View.BaseForgetPassView;
import com.example.universalsdk.User.Login.Model.Impl.LoginModelImpl;
import com.example.universalsdk.User.Login.View.SmsLoginView;

public class UniversalActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any page other than PayPage, including the LoginPage set by login, opens SMS login.
        if (CommonStatus.getInstance().getPage() != CommonStatus.EnumPage.PayPage) {
            forgetPassViewToLoginView();
            return;
        }
        setContentView(MResource.getIdByName(this, "layout", "activity_pay_view"));
        ((TextView) findViewById(MResource.getIdByName(this, "id", "pay_item"))).setText(getIntent().getStringExtra("item"));
        ((TextView) findViewById(MResource.getIdByName(this, "id", "pay_price"))).setText(getIntent().getStringExtra("price"));
        // The click posts pay with the intent's pay_order_id on the SDK executor. The callback
        // gets true only for status 1, and the activity then finishes on the UI thread either way.
        findViewById(MResource.getIdByName(this, "id", "pay_payButton")).setOnClickListener(v -> CommonStatus.getInstance().singleThreadExecutor.execute(() -> {
            CommonStatus.getInstance().getPaymentCallback().callback(LoginModelImpl.post(OrderMapper.class, "pay", "pay_order_id", getIntent().getStringExtra("pay_order_id")).getStatus() == 1);
            runOnUiThread(this::finish);
        }));
    }

    public void loginViewToForgetPassView() {
        show(new BaseForgetPassView());
    }

    public void forgetPassViewToLoginView() {
        show(new SmsLoginView());
    }

    private void show(Fragment fragment) {
        // Replacing at the content root keeps a single fragment on screen; commit runs later on
        // the main thread.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
