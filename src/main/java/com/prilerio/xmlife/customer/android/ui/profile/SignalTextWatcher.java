/*
 * Works out the commit button's state again after every edit of the promo code field, comparing
 * the text with the code the activity last loaded or saved.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Commit is enabled only for a non-empty code that differs from the one loaded.
 */
class SignalTextWatcher implements TextWatcher {

    final InviteFriendsActivity activity;

    SignalTextWatcher(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Example: with the loaded code "ABC", typing "ABD" enables commit, and going back to
        // "ABC" or to empty disables it.
        activity.setCommitEnabled(!TextUtils.isEmpty(text) && !TextUtils.equals(text, activity.originalPromoCode));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
