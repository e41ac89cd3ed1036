/*
 * Loads invoice limits into InvoiceActivity. The bounds are stored divided by 100 and the balance
 * is kept as is. The invoiceable maximum passed to updateMaxValue is the smaller of the balance
 * and the upper bound, and loading is released on finish.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.BalanceLimit;

class InvoiceInfoCallback extends ErrorAwarePresenter {

    final InvoiceActivity owner;


    InvoiceInfoCallback(InvoiceActivity owner, Context context) {
        super(context);
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    public void showInvoiceInfo(BalanceLimit limit) {
        owner.minAmount = limit.getLowerBound() / 100;
        owner.maxAmount = limit.getUpperBound() / 100;
        owner.maxInvoiceAmount = limit.getBalance();
        // maxAmount is multiplied back by 100 to compare with the balance; for example, an upper
        // bound of 50000 and a balance of 30000 give 30000.
        owner.updateMaxValue(Math.min(owner.maxInvoiceAmount, owner.maxAmount * 100));
    }

    @Override
    public void onSuccess(Object result) {
        showInvoiceInfo((BalanceLimit) result);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        owner.releaseLoadingHelper();
    }
}
