package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Looks up by a string code through queryChargeCardDetailDefault; TradeService.chargeCardDetail
 * supplies the code.
 */
class OrderByIdTask extends Task<ChargeCardDetailService> {
    final String code;
    final TradeService owner;

    OrderByIdTask(TradeService owner, ChargeCardDetailService client, String code) {
        super(client);
        this.owner = owner;
        this.code = code;
    }

    @Override
    protected void process(ChargeCardDetailService delegate) {
        delegate.queryChargeCardDetailDefault(code);
    }
}
