/*
 * Success path: hides the loading view, filters the loaded promotion and shows it.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import android.view.View;

import com.prilerio.xmlife.dto.promotion.PromotionHolder;

class PromotionDetailSuccessTask implements Runnable {
    final PromotionDetailCallback callback;
    final PromotionHolder groupItem;

    PromotionDetailSuccessTask(PromotionDetailCallback callback, PromotionHolder groupItem) {
        this.callback = callback;
        this.groupItem = groupItem;
    }

    @Override
    public void run() {
        callback.fragment.loadingView.setVisibility(View.GONE);
        // A null holder or a null detail is treated as a failure and gets the same hard-coded
        // title as PromotionDetailFailureTask. The list is made visible only when there is data,
        // and filterActiveRules changes that detail in place before it is shown.
        if (groupItem != null && groupItem.getPromotionDetail() != null) {
            callback.fragment.promotionList.setVisibility(View.VISIBLE);
            callback.fragment.showPromotionDetail(PromotionFilterUtils.filterActiveRules(groupItem.getPromotionDetail()));
        } else {
            callback.fragment.getTitleBar().setTitle("加载失败...");
        }
    }
}
