/*
 * Runnable posted to the forget-password root view that sets side margins after layout has run. It
 * must run then because it reads the round text view's measured width, which is zero before
 * measurement. The text row gets 10% of the universal scale on each side. The round row and
 * divider line get 4% of the scale plus half the round text's width.
 */
package com.example.universalsdk.User.ForgetPass.View;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Resource.MResource;

class BaseForgetPassView$2 implements Runnable {
    final BaseForgetPassView baseForgetPassView;
    final View inflate;
    
    BaseForgetPassView$2(final BaseForgetPassView baseForgetPassView, final View inflate) {
        this.baseForgetPassView = baseForgetPassView;
        this.inflate = inflate;
    }
    
    @Override
    public void run() {
        final View textLayout = this.inflate.findViewById(MResource.getIdByName(this.baseForgetPassView.getContext(), "id", "baseForgetPass_Text_layout"));
        // With a scale of 1000 this is 100 px per side; a scale of 0 gives no margin.
        final int commonMargin = Double.valueOf(CommonStatus.getInstance().universalFloat * 0.1).intValue();
        final LinearLayout.LayoutParams layoutText = (LinearLayout.LayoutParams)textLayout.getLayoutParams();
        layoutText.setMargins(commonMargin, 0, commonMargin, 0);
        textLayout.setLayoutParams(layoutText);
        final View roundLayout = this.inflate.findViewById(MResource.getIdByName(this.baseForgetPassView.getContext(), "id", "baseForgetPass_roundText_layout"));
        // Example: scale 1000 and a round text width of 80 give 40 + 40 = 80 px per side; intValue
        // truncates any fraction.
        final int roundMargin = Double.valueOf(CommonStatus.getInstance().universalFloat * 0.04 + BaseForgetPassView.getRoundTextView(this.baseForgetPassView).getMeasuredWidth() * 0.5).intValue();
        final LinearLayout.LayoutParams layoutRound = (LinearLayout.LayoutParams)roundLayout.getLayoutParams();
        layoutRound.setMargins(roundMargin, 0, roundMargin, 0);
        roundLayout.setLayoutParams(layoutRound);
        final View line = this.inflate.findViewById(MResource.getIdByName(this.baseForgetPassView.getContext(), "id", "baseForgetPass_line"));
        ((RelativeLayout.LayoutParams)line.getLayoutParams()).setMargins(roundMargin, 0, roundMargin, 0);
    }
}
