/*
 * Receives the coupon fetched by queryCouponByCode. A package goes to onCouponDetail, while an API
 * error is shown in a message dialog rather than a toast.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.coupon.CouponPackage;

class CouponDetailCallback extends ErrorAwarePresenter<CouponPackage> {

    final CouponListFragment view;

    CouponDetailCallback(CouponListFragment holder, Context context) {
        super(context);
        view = holder;
    }

    @Override
    public void onApiError(ApiException ae) {
        view.showMessageDialog(ae.getMessage());
    }

    @Override
    public void onSuccess(CouponPackage couponPackage) {
        view.onCouponDetail(couponPackage);
    }

}
