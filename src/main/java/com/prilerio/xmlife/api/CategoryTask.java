package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Forwards the id, taken from modifyPromoCode's promoCode, to modifyPromoCode on the delegate.
 */
class CategoryTask extends Task<ModifyPromoCodeRequest> {
    final String id;
    final ProductService owner;

    CategoryTask(ProductService owner, ModifyPromoCodeRequest client, String id) {
        super(client);
        this.owner = owner;
        this.id = id;
    }

    @Override
    protected void process(ModifyPromoCodeRequest delegate) {
        delegate.modifyPromoCode(id);
    }
}
