/*
 * Reacts to the outcome of a buy-again cart update on the order detail screen. Each hook first
 * runs the ShoppingCartChangeListener behaviour and then drives the activity: showProgress raises
 * a loading message, dismissProgress releases it, and a successful change shows the success toast
 * and then opens the shopping cart.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;

class OrderDetailBuyAgainCallback extends ShoppingCartChangeListener {
    final OrderDetailActivity activity;

    OrderDetailBuyAgainCallback(OrderDetailActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCartChanged() {
        super.onCartChanged();

        activity.showToastResId(R.string.order_detail_buy_again_tips_success);
        activity.openShoppingCart();
    }

    @Override
    public void onCartError(String errMessage) {
        super.onCartError(errMessage);

        // A null or empty error message falls back to the generic buy-again failure text, so the
        // user always sees some toast.
        if (!TextUtils.isEmpty(errMessage)) {
            activity.showToast(errMessage);
        } else {
            activity.showToastResId(R.string.order_detail_buy_again_tips_fail);
        }
    }

    @Override
    public void showProgress() {
        super.showProgress();

        activity.showLoadingMessage("");
    }

    @Override
    public void dismissProgress() {
        super.dismissProgress();

        activity.releaseLoadingHelper();
    }

}
