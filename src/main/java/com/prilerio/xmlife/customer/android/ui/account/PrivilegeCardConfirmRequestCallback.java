/*
 * Receives the result of the privilege card confirm request for PrivilegeCardConfirmFragment. On
 * success the value is cast to ConfigItemDto; a positive member card day count stores the
 * is_privilege flag in the fragment's preferences, then success is shown and
 * PrivilegeActivatedEvent is posted. API errors keep the base handling and also show the error
 * message through showLoading with false.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.customer.android.ui.profile.event.PrivilegeActivatedEvent;
import com.prilerio.xmlife.dto.card.ConfigItemDto;

class PrivilegeCardConfirmRequestCallback extends ErrorAwarePresenter {

    final PrivilegeCardConfirmFragment fragment;

    PrivilegeCardConfirmRequestCallback(PrivilegeCardConfirmFragment context, Context ctx) {
        super(ctx);
        this.fragment = context;
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);

        // 弹出错误信息
        fragment.showLoading(e.getMessage(), false);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the request delivers a ConfigItemDto; any other type throws
        // ClassCastException here.
        handleConfig((ConfigItemDto) result);
    }

    public void handleConfig(ConfigItemDto config) {
        if (config != null) {
            // A null config or a day count of zero or less leaves the flag untouched but still
            // counts as success, e.g. 30 days sets it and 0 does not.
            if (config.getMemberCardDay() > 0) {
                fragment.getServices().getPreferences().edit().putBoolean("is_privilege", true).apply();
            }
        }

        fragment.showSuccess();
        fragment.getComponent().getBus().post(new PrivilegeActivatedEvent());
    }

}
