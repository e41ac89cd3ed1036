/*
 * Handles the server response to a privilege card recharge request for PrivilegeCardInfoFragment.
 * On errorCode 1 it records the charge id as orderId and starts payment with the returned
 * third-party URL, using the channel held in the fragment's payType. Other codes show the server
 * message, and a null result or an API error shows a failure toast. Every path resets payType to
 * -1, so the next recharge needs a fresh choice.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.CardRechargeResult;

class PrivilegeCardRechargeCallback extends ErrorAwarePresenter {

    final PrivilegeCardInfoFragment fragment;

    PrivilegeCardRechargeCallback(PrivilegeCardInfoFragment fragment, Context ctx) {
        super(ctx);
        this.fragment = fragment;
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        fragment.payType = -1;
        fragment.showActivityToastResId(R.string.account_recharge_card_tips_fail);
    }

    @Override
    public void onSuccess(Object result) {
        handleRechargeResult((CardRechargeResult) result);
    }

    public void handleRechargeResult(CardRechargeResult result) {
        if (result == null) {
            fragment.payType = -1;
            fragment.showActivityToastResId(R.string.account_recharge_card_tips_fail);
        } else {
            if (result.getErrorCode() == 1) {
                // orderId is set before payment starts so the payment result listener can query
                // this charge afterwards.
                fragment.orderId = result.getChargeId();
                // 1: 支付宝, 2: 微信
                if (1 == fragment.payType) {
                    fragment.payWithAlipay(result.getThirdPartPayUrl());
                } else if (2 == fragment.payType) {
                    fragment.payWithWeChat(result.getThirdPartPayUrl());
                }

            } else {
                fragment.showToast(result.getMessage());
            }

            fragment.payType = -1;
        }
    }
}
