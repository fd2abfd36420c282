/*
 * Fragment hosting the forget-password steps as child fragments in the baseForgetPass_content
 * container. It sizes its root to the SDK's universal width and height, styles the back button and
 * title, and shows the account-verification fragment first. verifyAccountCallback swaps that for
 * the set-password fragment, passing the user id and phone as arguments. setPassLastStepCallback
 * swaps back and discards the set-password fragment. The back button and successCallback both
 * return to the login view through UniversalActivity.
 */
package com.example.universalsdk.User.ForgetPass.View;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.UniversalActivity;

public class BaseForgetPassView extends Fragment {//存放忘记密码的各种界面（包括验证账号密码，设置新密码）
    enum EnumForgetPassStep{
        Step1ForgetPass, Step2VerifySave, Step3ModifyPhone, Step4FinishModify
    }

    private RetrievePassVerifyAccount retrievePassVerifyAccount = null;
    private RetrievePassSetPass retrievePassSetPass = null;
    private TextView roundTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflated with attachToRoot false so the returned view carries layout params generated
        // from the container, which the next two lines resize.
        View inflate = inflater.inflate(MResource.getIdByName(getContext(), "layout", "fragment_base_forget_pass_view"), container, false);

        inflate.getLayoutParams().width = Double.valueOf(CommonStatus.getInstance().getSdkResources().getUniversalWidth()).intValue();
        inflate.getLayoutParams().height = Double.valueOf(CommonStatus.getInstance().getSdkResources().getUniversalHeight()).intValue();

        setStyle(inflate);

        return inflate;
    }
    private void setStyle(View inflate){
        Button backButton = inflate.findViewById(MResource.getIdByName(getContext(), "id", "baseForgetPass_backButton"));
        // The back button is square, each side 4% of the universal height, e.g. 40 px for a height
        // of 1000.
        backButton.getLayoutParams().height = Double.valueOf(CommonStatus.getInstance().getSdkResources().getUniversalHeight() * 0.04).intValue();
        backButton.getLayoutParams().width = Double.valueOf(CommonStatus.getInstance().getSdkResources().getUniversalHeight() * 0.04).intValue();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UniversalActivity)getActivity()).forgetPassViewToLoginView();
            }
        });

        ((TextView)inflate.findViewById(MResource.getIdByName(getContext(), "id", "baseForgetPass_title"))).setTextSize(TypedValue.COMPLEX_UNIT_DIP, CommonStatus.getInstance().getSdkResources().getTextSize(20));
        roundTextView = inflate.findViewById(MResource.getIdByName(getContext(), "id", "baseForgetPass_roundText"));
        // Margins depend on measured sizes, so they are applied in a runnable posted to run after
        // layout; roundTextView is assigned just above because that runnable reads it.
        inflate.post(new BaseForgetPassView$2(this, inflate));
        
        
        // The verification fragment is kept in a field, so a later onCreateView reuses the same
        // instance rather than building a new one.
        if(retrievePassVerifyAccount == null)//默认只创建第一个
            retrievePassVerifyAccount = new RetrievePassVerifyAccount();

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(MResource.getIdByName(getContext(), "id", "baseForgetPass_content"), retrievePassVerifyAccount);
        fragmentTransaction.commit();
    }
    /**
     * Does nothing if no verification fragment exists. The set-password fragment is built only
     * when absent, so while it is kept, later calls reuse it with the user id and phone from its
     * first creation.
     */
    public void verifyAccountCallback(String userId, String phone){//验证账号成功,显示第二个
        if(retrievePassVerifyAccount != null){
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(retrievePassVerifyAccount);

            if(retrievePassSetPass == null){
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                bundle.putString("phone", phone);
                retrievePassSetPass = new RetrievePassSetPass();
                retrievePassSetPass.setArguments(bundle);
            }

            fragmentTransaction.add(MResource.getIdByName(getContext(), "id", "baseForgetPass_content"), retrievePassSetPass);
            fragmentTransaction.commit();
        }
    }
    public void setPassLastStepCallback(){//最后一步返回,返回第一个
        if(retrievePassSetPass != null){
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(retrievePassSetPass);
            // Cleared so the next verifyAccountCallback builds a fresh set-password fragment with
            // the new user id and phone.
            retrievePassSetPass = null;
            fragmentTransaction.add(MResource.getIdByName(getContext(), "id", "baseForgetPass_content"), retrievePassVerifyAccount);
            fragmentTransaction.commit();
        }
    }
    /**
     * Static accessor that gives the posted margin runnable, which is a separate class, access to
     * the round text view.
     */
    static TextView getRoundTextView(BaseForgetPassView baseForgetPassView){
        return baseForgetPassView.roundTextView;
    }
    public void successCallback(){
        ((UniversalActivity) getActivity()).forgetPassViewToLoginView();
    }
}
