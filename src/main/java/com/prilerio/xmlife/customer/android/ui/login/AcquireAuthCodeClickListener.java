/*
 * Handles the acquire-code button: reads the phone field, rejects empty input or input under 11
 * characters with a toast, then starts the activity's countdown and asks the activity to send a
 * code of its configured length.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.prilerio.xmlife.customer.android.R;

/** Validates the phone number and requests an auth code for it. */
class AcquireAuthCodeClickListener implements View.OnClickListener {

    final LogInActivity activity;

    AcquireAuthCodeClickListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String phoneNum = activity.mPhoneNumET.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            activity.showToastResId(R.string.auth_phone_num_hint_txt);
            return;
        }
        // Exactly 11 characters passes, and longer input is not rejected here.
        if (phoneNum.length() < 11) {
            activity.showToastResId(R.string.auth_tips_phone_num_illegal);
            return;
        }
        // 启动倒计时，倒计时结束前不能再次获取验证码
        if (activity.countDownTimer != null) {
            activity.countDownTimer.start();
            activity.isCodeReady = false;
        }
        activity.sendAuthCode(phoneNum, activity.getAuthCodeLength());
    }
}
