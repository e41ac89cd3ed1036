/*
 * Serves ProductService.getPromoInfo: process calls queryPromoInfo with no arguments on its
 * PromoInfoRequest delegate.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class ProfileTask extends Task<PromoInfoRequest> {
    final ProductService owner;

    ProfileTask(ProductService owner, PromoInfoRequest client) {
        super(client);
        this.owner = owner;
    }

    @Override
    protected void process(PromoInfoRequest delegate) {
        delegate.queryPromoInfo();
    }
}
