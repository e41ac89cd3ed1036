package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Passes the long orderId first and the int index second to queryOrderPage; the order matters.
 */
class OrderPageTask extends Task<OrderPageRequest> {
    final long orderId;
    final int index;
    final TradeService owner;

    OrderPageTask(TradeService owner, OrderPageRequest client, long orderId, int index) {
        super(client);
        this.owner = owner;
        this.orderId = orderId;
        this.index = index;
    }

    @Override
    protected void process(OrderPageRequest delegate) {
        delegate.queryOrderPage(orderId, index);
    }
}
