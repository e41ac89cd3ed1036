/*
 * Passes loaded configuration to the profile fragment's privilege display.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import com.prilerio.xmlife.dto.card.ConfigDto;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class ProfileLoadCallback extends ErrorAwarePresenter<ConfigDto> {

    final ProfileInfoFragment fragment;

    ProfileLoadCallback(ProfileInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ConfigDto configDto) {
        // A null config counts as success with nothing to show, so the current display is left as
        // it is.
        if (configDto != null) {
            fragment.showPrivilege(configDto);
        }
    }

}
