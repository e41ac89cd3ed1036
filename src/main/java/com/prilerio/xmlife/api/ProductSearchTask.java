package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Holds the caller's three arrays as given and passes productIds, prices and counts to
 * queryAvailableCoupons in that order.
 */
class ProductSearchTask extends Task<AvailableCouponsRequest> {
    final String[] productIds;
    final int[] prices;
    final int[] counts;
    final ProductService owner;

    ProductSearchTask(ProductService owner, AvailableCouponsRequest client, String[] productIds, int[] prices, int[] counts) {
        super(client);
        this.owner = owner;
        this.productIds = productIds;
        this.prices = prices;
        this.counts = counts;
    }

    @Override
    protected void process(AvailableCouponsRequest delegate) {
        delegate.queryAvailableCoupons(productIds, prices, counts);
    }
}
