/*
 * Click listener that forwards every click to the profile-info activity's onBackPressed, so the
 * view acts like the system back key.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class ProfileInfoBackListener implements View.OnClickListener {

    final ProfileInfoActivity activity;

    ProfileInfoBackListener(ProfileInfoActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
