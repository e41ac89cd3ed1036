/*
 * Receives the result of an account balance request and pushes it into the profile fragment. A
 * BalanceInfo updates the voucher count and balance views. An API error shows a load-failure toast
 * after the base error handling has run.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.BalanceInfo;

class AccountInfoHandler extends ErrorAwarePresenter {

    final ProfileFragmentNew fragment;

    AccountInfoHandler(ProfileFragmentNew fragment, Context context) {
        super(context);
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onApiError(ApiException error) {
        // The base handling runs first, then the account-info failure toast is shown.
        super.onApiError(error);
        //加载失败提示
        fragment.showToast(fragment.getString(R.string.account_tips_get_accountinfo_fail));
    }

    public void handleBalanceInfo(BalanceInfo balanceInfo) {
        // A null result leaves the voucher count and balance views as they were.
        if (balanceInfo != null) {
            fragment.updateVoucherCount(balanceInfo.getUserCouponNum());
            fragment.updateBalance(balanceInfo.getBalance());
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to BalanceInfo without a check, so a result of any other type throws
        // ClassCastException here.
        handleBalanceInfo((BalanceInfo) result);
    }
}
