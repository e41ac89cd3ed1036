package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * Holds the activity for the listener's lifetime; every click only forwards to saveName on
 * that activity.
 */
class EditNameClickListener implements View.OnClickListener {

    final ProfileEditNameActivity activity;

    EditNameClickListener(ProfileEditNameActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        activity.saveName();
    }
}
