/*
 * Forwards the id string, which ProductService.getCoupon fills from couponId, to scanForCoupons on
 * the ScanCouponsRequest delegate.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class CouponTask extends Task<ScanCouponsRequest> {
    final String id;
    final ProductService owner;

    CouponTask(ProductService owner, ScanCouponsRequest client, String id) {
        super(client);
        this.owner = owner;
        this.id = id;
    }

    @Override
    protected void process(ScanCouponsRequest delegate) {
        delegate.scanForCoupons(id);
    }
}
