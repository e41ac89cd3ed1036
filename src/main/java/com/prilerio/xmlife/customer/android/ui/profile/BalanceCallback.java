/*
 * Presents the result of a balance request on BalanceFragment: a loaded BalanceInfo is shown and
 * also stored through the customer accessor, and an API error gets the base handling and then a
 * failure toast.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.BalanceInfo;

class BalanceCallback extends ErrorAwarePresenter {

    final BalanceFragment owner;


    BalanceCallback(BalanceFragment owner, Context context) {
        super(context);
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    public void onBalanceLoaded(BalanceInfo info) {
        // A null info changes neither the display nor the stored balance.
        if (info != null) {
            owner.showBalance(info.getBalance());
            owner.getComponent().customerAccessor().setBalance(info.getBalance());
        }
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        owner.showToast(owner.getString(R.string.account_tips_get_accountinfo_fail));
    }

    @Override
    public void onSuccess(Object result) {
        // The cast requires the request this presenter is subscribed to to yield a BalanceInfo.
        onBalanceLoaded((BalanceInfo)result);
    }
}
