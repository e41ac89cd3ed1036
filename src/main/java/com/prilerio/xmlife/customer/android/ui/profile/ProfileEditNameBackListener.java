/*
 * Click handler that sends a tap to ProfileEditNameActivity.onBackPressed.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class ProfileEditNameBackListener implements View.OnClickListener {

    final ProfileEditNameActivity owner;


    ProfileEditNameBackListener(ProfileEditNameActivity owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Goes through onBackPressed rather than finish, so the activity's own back handling still
        // runs.
        owner.onBackPressed();
    }
}
