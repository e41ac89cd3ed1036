package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Carries no parameters; processing only calls getChargeCardBatches on its delegate.
 */
class OrderListTask extends Task<OrderListRequest> {
    final TradeService owner;

    OrderListTask(TradeService owner, OrderListRequest client) {
        super(client);
        this.owner = owner;
    }

    @Override
    protected void process(OrderListRequest delegate) {
        delegate.getChargeCardBatches();
    }
}
