/*
 * batchId stays an int from end to end, unlike buyChargeCard's long batchId. The OrderItemRequest
 * client goes to the Task superclass, and owner keeps the TradeService.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Forwards the int batchId from TradeService.getChargeCardBatch to the request's getChargeCardBatch.
 */
class OrderItemTask extends Task<OrderItemRequest> {
    final int batchId;
    final TradeService owner;

    OrderItemTask(TradeService owner, OrderItemRequest client, int batchId) {
        super(client);
        this.owner = owner;
        this.batchId = batchId;
    }

    @Override
    protected void process(OrderItemRequest delegate) {
        delegate.getChargeCardBatch(batchId);
    }
}
