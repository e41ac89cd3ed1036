/*
 * Watches the phone number field and, after every edit, enables the acquire-code button only when
 * the text has at least 11 characters and the activity's isCodeReady flag is set; the other two
 * callbacks do nothing.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneNumTextWatcher2 implements TextWatcher {

    final LogInActivity activity;

    PhoneNumTextWatcher2(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = editable.toString().length();
        // Example: 10 characters leave the button disabled even when isCodeReady is true, and 11
        // characters with isCodeReady false also disable it.
        if ((length >= 11) && (activity.isCodeReady)) {
            activity.mAcquireAuthCodeBtn.setEnabled(true);
        } else {
            activity.mAcquireAuthCodeBtn.setEnabled(false);
        }
        // The clear control shows only while text exists.
        activity.mPhoneNumClear.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
