/*
 * Forwards id, which ProductService.getCouponByPromoCode fills from promoCode, to
 * queryCouponByPromoCode on the CouponByPromoCodeRequest delegate.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class ProductDetailTask extends Task<CouponByPromoCodeRequest> {
    final String id;
    final ProductService owner;

    ProductDetailTask(ProductService owner, CouponByPromoCodeRequest client, String id) {
        super(client);
        this.owner = owner;
        this.id = id;
    }

    @Override
    protected void process(CouponByPromoCodeRequest delegate) {
        delegate.queryCouponByPromoCode(id);
    }
}
