package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Passes the long batchId first and the int payWay second to buyChargeCard; the order matters.
 */
class OrderPageTask extends Task<OrderPageRequest> {
    final long batchId;
    final int payWay;
    final TradeService owner;

    OrderPageTask(TradeService owner, OrderPageRequest client, long batchId, int payWay) {
        super(client);
        this.owner = owner;
        this.batchId = batchId;
        this.payWay = payWay;
    }

    @Override
    protected void process(OrderPageRequest delegate) {
        delegate.buyChargeCard(batchId, payWay);
    }
}
