/*
 * Stored as the subtitle action in showBottomButton. It opens the next-up promotion for the
 * fragment's current shop, with a null rule id.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import com.prilerio.xmlife.dto.promotion.Promotion;

class PromotionRuleLoadTask implements Runnable {
    final ProductPromotionFragment fragment;

    final Promotion detail;

    PromotionRuleLoadTask(ProductPromotionFragment fragment, Promotion detail) {
        this.fragment = fragment;
        this.detail = detail;
    }

    @Override
    public void run() {
        fragment.openPromotion(detail.getNextUpId(), fragment.shopId,null);
    }
}
