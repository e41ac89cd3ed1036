/*
 * Rx action that, each time the phone save emits, writes the phone string captured at construction
 * into the customer accessor via setPhone.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import cn.jiajixin.nuwa.Hack;

class EditPhoneSaveCallback implements rx.functions.Action1<Void> {

    final ProfileEditPhoneActivity activity;
    final String phone;

    EditPhoneSaveCallback(ProfileEditPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(Void aVoid) {
        activity.getComponent().customerAccessor().setPhone(phone);
    }
}
