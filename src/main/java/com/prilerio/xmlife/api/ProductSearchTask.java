package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Holds the caller's three arrays as given and passes keywords, categories and prices to
 * queryAvailableCoupons in that order.
 */
class ProductSearchTask extends Task<AvailableCouponsRequest> {
    final String[] keywords;
    final int[] categories;
    final int[] prices;
    final ProductService owner;

    ProductSearchTask(ProductService owner, AvailableCouponsRequest client, String[] keywords, int[] categories, int[] prices) {
        super(client);
        this.owner = owner;
        this.keywords = keywords;
        this.categories = categories;
        this.prices = prices;
    }

    @Override
    protected void process(AvailableCouponsRequest delegate) {
        delegate.queryAvailableCoupons(keywords, categories, prices);
    }
}
