package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Forwards the int index from TradeService.getOrder to queryOrderItem.
 */
class OrderItemTask extends Task<OrderItemRequest> {
    final int index;
    final TradeService owner;

    OrderItemTask(TradeService owner, OrderItemRequest client, int index) {
        super(client);
        this.owner = owner;
        this.index = index;
    }

    @Override
    protected void process(OrderItemRequest delegate) {
        delegate.queryOrderItem(index);
    }
}
