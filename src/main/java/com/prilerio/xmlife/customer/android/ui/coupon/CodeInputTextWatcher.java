/*
 * Checks after each edit whether the fragment's commit button should be enabled, writing to the
 * fragment's button field directly. The other two callbacks are empty.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the commit button only while the code input holds some non-blank text.
 */
class CodeInputTextWatcher implements TextWatcher {

    final CouponListFragment fragment;

    CodeInputTextWatcher(CouponListFragment f) {
        fragment = f;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so input of only spaces leaves the button disabled.
        fragment.mBtnCodeCommit.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
