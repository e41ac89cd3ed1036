package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.CustomerBalanceInfo;

class PayStatusCallback extends ErrorAwarePresenter<CustomerBalanceInfo> {

    final OrderPayActivity activity;

    PayStatusCallback(OrderPayActivity orderPayActivity, Context context) {
        super(context);
        this.activity = orderPayActivity;
    }

    /**
     * The loading helper is released on every finish, whether the call succeeded or failed.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.releaseLoadingHelper();
    }

    @Override
    public void onSuccess(CustomerBalanceInfo customerBalanceInfo) {
        // A null balance leaves the amount untouched.
        if (customerBalanceInfo == null) {
            return;
        }
        this.activity.setDealAmount(customerBalanceInfo.getBalance());
        // Shows the notice only if the activity's privilegeChanged is set, the order includes
        // discount products (whose price the privilege changes), and payType is 1.
        if (!(!this.activity.privilegeChanged || !customerBalanceInfo.isIncludeDiscountProduct() || this.activity.payType != 1)) {
            this.activity.showPrivilegeChanged();
        }
    }
}
