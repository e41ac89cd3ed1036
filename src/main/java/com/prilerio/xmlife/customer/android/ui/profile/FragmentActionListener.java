package com.prilerio.xmlife.customer.android.ui.profile;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

/**
 * Dialog callback for the profile fragment: confirming goes to home, and cancelling does nothing.
 */
class FragmentActionListener implements DialogCallback {

    final ProfileInfoFragment fragment;

    FragmentActionListener(ProfileInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        /* no-op */
    }

    @Override
    public void onConfirm() {
        // The session logs out, then runs HomeNavigationAction as its success callback.
        fragment.getComponent().viewCallback().setErrorListener(new HomeNavigationAction(this));
    }

}
