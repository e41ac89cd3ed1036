package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that asks for delivery times. isUseNewCard is a boxed Boolean and may be passed on as null.
 */
class SetNameByFlagTask extends Task<DeliverTimeRequest> {
    final PoiService outer;
    final String shopId;
    final Boolean isUseNewCard;

    SetNameByFlagTask(PoiService outer, DeliverTimeRequest target, String shopId, Boolean isUseNewCard) {
        super(target);
        this.outer = outer;
        this.shopId = shopId;
        this.isUseNewCard = isUseNewCard;
    }

    @Override
    protected void process(DeliverTimeRequest source) {
        source.getDeliverTimeDefault(shopId, isUseNewCard);
    }
}
