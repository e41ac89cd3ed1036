/*
 * Serves ProductService.isPromoCodeValid: process calls queryPromoCodeValid on its
 * PromoCodeValidRequest delegate with no arguments, and owner keeps the creating service.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class AvailabilityTask extends Task<PromoCodeValidRequest> {
    final ProductService owner;

    AvailabilityTask(ProductService owner, PromoCodeValidRequest client) {
        super(client);
        this.owner = owner;
    }

    @Override
    protected void process(PromoCodeValidRequest delegate) {
        delegate.queryPromoCodeValid();
    }
}
