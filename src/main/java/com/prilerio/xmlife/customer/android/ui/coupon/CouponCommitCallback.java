/*
 * Handles the result of redeeming a typed promo code. A returned package goes to onCouponDetail,
 * and an API error is shown as a toast. On finish, the loading indicator is removed and the commit
 * button that commitCouponCode disabled is enabled again.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.coupon.CouponPackage;

class CouponCommitCallback extends ErrorAwarePresenter<CouponPackage> {

    final CouponListFragment view;

    CouponCommitCallback(CouponListFragment holder, Context context) {
        super(context);
        view = holder;
    }

    @Override
    public void onSuccess(CouponPackage couponPackage) {
        view.onCouponDetail(couponPackage);
    }

    @Override
    public void onApiError(ApiException ae) {
        super.onApiError(ae);
        view.showToast(ae.getMessage());
    }

    @Override
    public void onFinish() {
        super.onFinish();
        view.dismissLoadingHelper();
        view.mBtnCodeCommit.setEnabled(true);
    }
}
