/*
 * Handles one page request made by loadPage. The items go to onCouponListLoaded, the user id is
 * stored for the history URL, and a history title button is added when the response allows it. An
 * error resets the pull state through finishLoading. The first request's finish also runs any
 * pending code lookup.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.content.Context;
import android.text.TextUtils;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.coupon.UserCouponList;

class CouponListCallback extends ErrorAwarePresenter<UserCouponList> {

    final CouponListFragment view;
    /**
     * Holds the offset that loadPage passed in, so it is 0 only for a request that starts at the
     * first item.
     */
    final int page;

    CouponListCallback(CouponListFragment holder, Context context, int page) {
        super(context);
        view = holder;
        this.page = page;
    }

    @Override
    public void onSuccess(UserCouponList data) {
        view.onCouponListLoaded(data == null ? null : data.getUserCouponVOList());
        boolean showHistory = data == null ? false : data.isShowHistory();
        view.uid = data == null ? null : data.getUserId();
        if(showHistory){
            view.getTitleBar().setRightTitle(R.string.coupon_right_title, new RightTitleClickRunnable(this));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        view.finishLoading();
    }

    @Override
    public void onFinish() {
        // codeBar is cleared before the lookup, so later first-page reloads, such as the one
        // onCouponDetail starts, do not query the same code again.
        if ( this.page == 0 && !TextUtils.isEmpty(view.codeBar) ) {
            String code = view.codeBar;
            view.codeBar = null;
            view.queryCouponByCode(code);
        }
    }
}
