/*
 * Starts the home page from the profile fragment held by the confirming listener.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Intent;

import com.prilerio.xmlife.customer.android.di.SuccessCallback;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.home.HomeJumpType;

class HomeNavigationAction implements SuccessCallback {

    final FragmentActionListener listener;

    HomeNavigationAction(FragmentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // CLEAR_TOP closes any activities above an existing home activity in the task, so going
        // back does not return to the profile.
        listener.fragment.startActivity(HomeActivity.createHomeIntent(listener.fragment.getActivity(), HomeJumpType.TO_HOME_PAGE).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
