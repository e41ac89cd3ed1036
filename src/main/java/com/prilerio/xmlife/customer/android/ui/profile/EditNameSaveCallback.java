/*
 * Rx action that, each time the save emits, passes the string captured at construction to the
 * customer accessor's setName.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import cn.jiajixin.nuwa.Hack;

class EditNameSaveCallback implements rx.functions.Action1<Void> {

    final ProfileEditNameActivity activity;
    final String phone;

    EditNameSaveCallback(ProfileEditNameActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(Void aVoid) {
        activity.getComponent().customerAccessor().setName(phone);
    }
}
