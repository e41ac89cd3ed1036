package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Forwards a single long userId to queryOrderCount, keeping the long type end to end.
 */
class OrderCountTask extends Task<OrderCountRequest> {
    final long userId;
    final TradeService owner;

    OrderCountTask(TradeService owner, OrderCountRequest client, long userId) {
        super(client);
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    protected void process(OrderCountRequest delegate) {
        delegate.queryOrderCount(userId);
    }
}
