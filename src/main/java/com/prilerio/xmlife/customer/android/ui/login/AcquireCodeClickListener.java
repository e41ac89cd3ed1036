/*
 * Checks the phone number typed into the activity. When the number passes, it starts the resend
 * countdown and asks the activity to send an auth code of its current auth type.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.prilerio.xmlife.customer.android.R;

class AcquireCodeClickListener implements View.OnClickListener {

    final BaseAuthWithCodeActivity activity;

    AcquireCodeClickListener(BaseAuthWithCodeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        final String phoneNum = activity.mPhoneNumET.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            activity.showToastResId(R.string.auth_phone_num_hint_txt);
        } else if (phoneNum.length() < 11) {
            activity.showToastResId(R.string.auth_tips_phone_num_illegal);
        } else {
            // codeCountdownFinished is cleared only when a timer exists, but the request is sent
            // either way.
            if (activity.countDownTimer != null) {
                activity.countDownTimer.start();
                activity.codeCountdownFinished = false;
            }
            
            activity.submitAuthRequest(phoneNum, activity.getAuthType());
        }
    }
}
