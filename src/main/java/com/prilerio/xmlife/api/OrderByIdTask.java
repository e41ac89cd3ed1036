package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Looks up by a string id through queryChargeCardDetailDefault; TradeService.getOrderByCode
 * supplies the id.
 */
class OrderByIdTask extends Task<ChargeCardDetailService> {
    final String id;
    final TradeService owner;

    OrderByIdTask(TradeService owner, ChargeCardDetailService client, String id) {
        super(client);
        this.owner = owner;
        this.id = id;
    }

    @Override
    protected void process(ChargeCardDetailService delegate) {
        delegate.queryChargeCardDetailDefault(id);
    }
}
