/*
 * Handles the confirm button of a PrivilegeCardInfoFragment dialog. It posts AccountChangedEvent
 * when showProfile is true, returns RESULT_OK with the fragment's privilegeActivated flag under
 * return_privilege_changed, and then finishes the activity. Cancel does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.app.Activity;
import android.content.Intent;

import com.prilerio.xmlife.customer.android.ui.profile.event.AccountChangedEvent;
import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class PrivilegeCardInfoDismissCallback implements DialogCallback {

    final PrivilegeCardInfoFragment fragment;
    final boolean showProfile;

    PrivilegeCardInfoDismissCallback(PrivilegeCardInfoFragment fragment, boolean showProfile) {
        this.fragment = fragment;
        this.showProfile = showProfile;
    }

    @Override
    public void onConfirm() {
        if (showProfile) {
            fragment.getComponent().getBus().post(new AccountChangedEvent());
        }

        Intent intent = new Intent();
        intent.putExtra("return_privilege_changed", fragment.privilegeActivated);
        // setResult must come before finish; otherwise the screen that started this one for a
        // result would not receive the extra.
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);

        // 至此主动finish一下当前界面。
        fragment.getActivity().finish();
    }

    @Override
    public void onCancel() {
    }

}
