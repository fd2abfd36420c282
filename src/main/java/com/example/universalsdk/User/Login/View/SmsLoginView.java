/*
 * SMS login screen inside UniversalActivity. The phone and code are read at click time and handed
 * to SmsLoginPresenterImpl, which holds this fragment as its SmsLoginModelView. Success reports
 * true to the game's login callback and closes the activity. toRemoteLoginFragment shows a "New
 * device" dialog whose OK continues through the given callback.
 */
package com.example.universalsdk.User.Login.View;

import android.app.*;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.InterFace.CommonBoolCallback;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.UniversalActivity;
import com.example.universalsdk.User.Login.Presenter.Impl.SmsLoginPresenterImpl;
import com.example.universalsdk.User.Login.ViewModel.SmsLoginModelView;

public class SmsLoginView extends Fragment implements SmsLoginModelView {
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is cached for the callbacks below, which can arrive off the UI thread. The
        // forget-password button casts it, so the host must be UniversalActivity.
        activity = getActivity();
        View inflate = inflater.inflate(MResource.getIdByName(activity, "layout", "fragment_sms_login_view"), container, false);
        SmsLoginPresenterImpl presenter = new SmsLoginPresenterImpl(this, activity);
        TextView phone = inflate.findViewById(MResource.getIdByName(activity, "id", "smsLogin_phone"));
        TextView code = inflate.findViewById(MResource.getIdByName(activity, "id", "smsLogin_code"));
        inflate.findViewById(MResource.getIdByName(activity, "id", "smsLogin_loginButton")).setOnClickListener(v -> presenter.startSmsLogin(phone.getText().toString(), code.getText().toString()));
        inflate.findViewById(MResource.getIdByName(activity, "id", "smsLogin_forgetPassButton")).setOnClickListener(v -> ((UniversalActivity) activity).loginViewToForgetPassView());
        return inflate;
    }

    @Override
    public void showLoginError(String error) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSmsLoginSuccess(String account, String user_id, String token) {
        activity.runOnUiThread(() -> {
            CommonStatus.getInstance().getLoginCallback().callback(true);
            activity.finish();
        });
    }

    @Override
    public void toRemoteLoginFragment(String user_id, String token, String account, String phone, CommonBoolCallback callback) {
        // The callback runs only when OK is pressed, and then on the SDK executor, off the UI
        // thread; dismissing the dialog never calls it.
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage("New device: " + account + ", " + phone)
                .setPositiveButton("OK", (dialog, which) -> CommonStatus.getInstance().singleThreadExecutor.execute(() -> callback.callback(true)))
                .show());
    }
}
