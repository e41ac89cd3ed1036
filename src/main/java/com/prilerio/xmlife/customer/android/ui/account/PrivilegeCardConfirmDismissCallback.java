/*
 * Handles the confirm button of a dialog shown by PrivilegeCardConfirmFragment. When showProfile
 * is true it announces an account change on the event bus, then it opens the profile and closes
 * the hosting activity; cancel does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import com.prilerio.xmlife.customer.android.ui.profile.event.AccountChangedEvent;
import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class PrivilegeCardConfirmDismissCallback implements DialogCallback {

    final PrivilegeCardConfirmFragment fragment;
    final boolean showProfile;

    PrivilegeCardConfirmDismissCallback(PrivilegeCardConfirmFragment fragment, boolean showProfile) {
        this.fragment = fragment;
        this.showProfile = showProfile;
    }

    @Override
    public void onConfirm() {
        // The event is posted before openProfile and finish, so subscribers learn of the change
        // before this screen closes.
        if (showProfile) {
            fragment.getComponent().getBus().post(new AccountChangedEvent());
        }

        fragment.openProfile();
        fragment.getActivity().finish();
    }

    @Override
    public void onCancel() {
    }

}
