/*
 * Picker callback that formats the chosen date as yyyy-MM-dd and submits it as the user's birthday
 * through UserProfileService.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.utils.DateUtils;

import java.util.Date;

class BirthdayPickerCallback implements com.bigkoo.pickerview.h_2 {

    final ProfileInfoFragment fragment;

    BirthdayPickerCallback(ProfileInfoFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void a(Date date) {
        final String birthday = DateUtils.formatDate(date, "yyyy-MM-dd");
        // The same formatted string goes to BirthdayUpdateCallback, which receives the response
        // and uses the fragment's activity as its context.
        fragment.subscribe(new UserProfileService().setBirthday(birthday),
                new BirthdayUpdateCallback(this, fragment.getActivity(), birthday));
    }
}
