package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * The code string from TradeService.rechargeByChargeCard is forwarded unchanged to the request's rechargeByChargeCard.
 */
class OrderByCodeTask extends Task<OrderByCodeRequest> {
    final String code;
    final TradeService owner;

    OrderByCodeTask(TradeService owner, OrderByCodeRequest client, String code) {
        super(client);
        this.owner = owner;
        this.code = code;
    }

    @Override
    protected void process(OrderByCodeRequest delegate) {
        delegate.rechargeByChargeCard(code);
    }
}
