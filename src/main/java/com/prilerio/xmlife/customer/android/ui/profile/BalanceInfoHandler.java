/*
 * Handles the config-item request made for a privilege card. A loaded ConfigItemDto is serialized
 * to JSON and passed, with the fragment's current chargeCode, to openPrivilegeCardConfirm. API
 * errors surface the server's message as a toast.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.card.ConfigItemDto;

class BalanceInfoHandler extends ErrorAwarePresenter {

    final ProfileFragmentNew fragment;

    BalanceInfoHandler(ProfileFragmentNew fragment, Context context) {
        super(context);
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onApiError(ApiException error) {
        super.onApiError(error);
        // A toast appears only for a non-null error with a non-empty message; otherwise only the
        // base handling runs.
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            fragment.showToast(error.getMessage());
        }
    }

    public void onConfigItemLoaded(ConfigItemDto configItemDto) {
        // A null result opens nothing.
        if (configItemDto != null) {
            fragment.openPrivilegeCardConfirm(configItemDto.toJsonString(), fragment.chargeCode);
        }
    }

    @Override
    public void onSuccess(Object result) {
        onConfigItemLoaded((ConfigItemDto) result);
    }
}
