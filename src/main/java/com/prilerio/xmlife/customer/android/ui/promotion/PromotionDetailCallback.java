/*
 * Receives the detail request's result and passes it to the fragment as a Runnable through
 * runWhenReady: a PromotionDetailSuccessTask for data, a PromotionDetailFailureTask for errors.
 * onFinish ends the list's pull-to-refresh state.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.promotion.PromotionHolder;

class PromotionDetailCallback extends ErrorAwarePresenter {
    final ProductPromotionFragment fragment;

    PromotionDetailCallback(ProductPromotionFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void onDetailLoaded(PromotionHolder groupItem) {
        fragment.runWhenReady(new PromotionDetailSuccessTask(this, groupItem));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.runWhenReady(new PromotionDetailFailureTask(this));
    }

    @Override
    public void onSuccess(Object object) {
        // Casts the result without checking, so the request must deliver a PromotionHolder or
        // null.
        onDetailLoaded((PromotionHolder)object);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Ends the pull-to-refresh state started by onPullDownToRefresh.
        fragment.promotionList.onRefreshComplete();
    }
}
