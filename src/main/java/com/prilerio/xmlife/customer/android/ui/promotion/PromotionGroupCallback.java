/*
 * Feeds the promotion list request back to PromotionGroupFragment. On success it replaces the
 * adapter's contents; on error it only leaves the loading state. Either way the list child is
 * shown.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.promotion.PromotionHolder;

import java.util.List;

class PromotionGroupCallback extends ErrorAwarePresenter {
    final PromotionGroupFragment fragment;

    PromotionGroupCallback(PromotionGroupFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.showList();
    }

    public void onListLoaded(List<PromotionHolder> items) {
        fragment.refreshList(items);
        fragment.showList();
    }

    @Override
    public void onSuccess(Object object) {
        // Unchecked cast, so the request must deliver a list of PromotionHolder.
        onListLoaded((List<PromotionHolder>)object);
    }
}
