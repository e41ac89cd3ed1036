/*
 * Serves ProductService.getPromoRewardStat: process calls queryPromoRewardStat on its
 * PromoRewardStatRequest delegate with no arguments, and the resulting observable is typed
 * AmountSummary.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class CartSummaryTask extends Task<PromoRewardStatRequest> {
    final ProductService owner;

    CartSummaryTask(ProductService owner, PromoRewardStatRequest client) {
        super(client);
        this.owner = owner;
    }

    @Override
    protected void process(PromoRewardStatRequest delegate) {
        delegate.queryPromoRewardStat();
    }
}
