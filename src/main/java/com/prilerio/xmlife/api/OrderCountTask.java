package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Forwards a single long chargeId to getChargeStatus, keeping the long type end to end.
 */
class OrderCountTask extends Task<OrderCountRequest> {
    final long chargeId;
    final TradeService owner;

    OrderCountTask(TradeService owner, OrderCountRequest client, long chargeId) {
        super(client);
        this.owner = owner;
        this.chargeId = chargeId;
    }

    @Override
    protected void process(OrderCountRequest delegate) {
        delegate.getChargeStatus(chargeId);
    }
}
