/*
 * Updates the acquire button and the clear icon after each edit of the phone field.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneNumTextWatcher implements TextWatcher {

    final BaseAuthWithCodeActivity activity;

    PhoneNumTextWatcher(BaseAuthWithCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
            // The button is enabled only at 11 or more characters and once the countdown has
            // finished, so editing during a countdown cannot re-enable it.
            if (s.toString().length() >= 11 && activity.codeCountdownFinished) {
                activity.mAcquireAuthCodeBtn.setEnabled(true);
            } else {
                activity.mAcquireAuthCodeBtn.setEnabled(false);
        }

        // The clear icon shows for any non-empty text and is removed from the layout, not just
        // hidden, when the field is empty.
        if (s.toString().length() > 0) {
            activity.mPhoneNumClear.setVisibility(View.VISIBLE);
        } else {
                activity.mPhoneNumClear.setVisibility(View.GONE);
        }
    }
}
