/*
 * Second step of password recovery: a code and new-password form for the user found in step one,
 * whose userId and phone arrive as fragment arguments. Confirm sends setPass through
 * RetrievePassVerifyAccount.ask and on success tells the parent BaseForgetPassView; back asks the
 * parent for the previous step.
 */
package com.example.universalsdk.User.ForgetPass.View;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;

import com.example.universalsdk.Resource.MResource;

public class RetrievePassSetPass extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(MResource.getIdByName(getContext(), "layout", "fragment_retrieve_pass_set_pass"), container, false);
        // Arguments must be set by whoever creates this fragment, or getArguments() is null and
        // this throws NullPointerException.
        String phone = getArguments().getString("phone");
        EditText code = inflate.findViewById(MResource.getIdByName(getContext(), "id", "retrievePassSetPass_code"));
        code.setHint(phone);
        EditText pass = inflate.findViewById(MResource.getIdByName(getContext(), "id", "retrievePassSetPass_pass"));
        // The parent must be a BaseForgetPassView, or this cast fails while the view is built; the
        // code and password texts are read at click time.
        BaseForgetPassView parent = (BaseForgetPassView) getParentFragment();
        inflate.findViewById(MResource.getIdByName(getContext(), "id", "retrievePassSetPass_confirmButton")).setOnClickListener(v -> RetrievePassVerifyAccount.ask(inflate, result -> parent.successCallback(),
                "setPass", "user_id", getArguments().getString("userId"), "phone", phone, "code", code.getText().toString(), "password", pass.getText().toString()));
        inflate.findViewById(MResource.getIdByName(getContext(), "id", "retrievePassSetPass_backButton")).setOnClickListener(v -> parent.setPassLastStepCallback());
        return inflate;
    }
}
