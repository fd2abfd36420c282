/*
 * First step of password recovery: it sends the typed account to verifyAccount and passes the
 * returned user_id and phone to the parent BaseForgetPassView. The static ask is the request
 * helper for both steps. It runs the post on the SDK executor and handles the reply back on the
 * view's UI thread through view.post.
 */
package com.example.universalsdk.User.ForgetPass.View;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.User.Login.Model.Impl.LoginModelImpl;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

public class RetrievePassVerifyAccount extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(MResource.getIdByName(getContext(), "layout", "fragment_retrieve_pass_verify_account"), container, false);
        EditText account = inflate.findViewById(MResource.getIdByName(getContext(), "id", "retrievePassVerifyAccount_account"));
        inflate.findViewById(MResource.getIdByName(getContext(), "id", "retrievePassVerifyAccount_nextButton")).setOnClickListener(v -> ask(inflate, result ->
                ((BaseForgetPassView) getParentFragment()).verifyAccountCallback(result.get("user_id").getAsString(), result.get("phone").getAsString()),
                "verifyAccount", "account", account.getText().toString()));
        return inflate;
    }

    static void ask(View view, Consumer<JsonObject> done, String path, String... fields) {
        CommonStatus.getInstance().singleThreadExecutor.execute(() -> {
            JsonObject result = LoginModelImpl.post(JsonObject.class, path, fields);
            view.post(() -> {
                // Status 1 goes to done; anything else shows return_msg as a toast, such as "No
                // such user". The reply must carry status, or get returns null and this throws.
                if (result.get("status").getAsInt() == 1)
                    done.accept(result);
                else
                    Toast.makeText(view.getContext(), result.get("return_msg").getAsString(), Toast.LENGTH_SHORT).show();
            });
        });
    }
}
