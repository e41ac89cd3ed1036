package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.common.PaymentType;

/**
 * Task that checks payment for a deal. dealId, flag, count and paymentType go to checkPayDefault
 * in constructor order.
 */
class SaveWithFlagTask extends Task<CheckPayRequest> {
    final PoiService outer;
    final long dealId;
    final boolean flag;
    final int count;
    final PaymentType paymentType;

    SaveWithFlagTask(PoiService outer, CheckPayRequest target, long dealId, boolean flag, int count, PaymentType paymentType) {
        super(target);
        this.outer = outer;
        this.dealId = dealId;
        this.flag = flag;
        this.count = count;
        this.paymentType = paymentType;
    }

    @Override
    protected void process(CheckPayRequest source) {
        source.checkPayDefault(dealId, flag, count, paymentType);
    }
}
