package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.common.PaymentType;

/**
 * Task that checks payment for a deal. dealId, payAllByBalance, payWay and paymentType go to checkPayDefault
 * in constructor order.
 */
class SaveWithFlagTask extends Task<CheckPayRequest> {
    final PoiService outer;
    final long dealId;
    final boolean payAllByBalance;
    final int payWay;
    final PaymentType paymentType;

    SaveWithFlagTask(PoiService outer, CheckPayRequest target, long dealId, boolean payAllByBalance, int payWay, PaymentType paymentType) {
        super(target);
        this.outer = outer;
        this.dealId = dealId;
        this.payAllByBalance = payAllByBalance;
        this.payWay = payWay;
        this.paymentType = paymentType;
    }

    @Override
    protected void process(CheckPayRequest source) {
        source.checkPayDefault(dealId, payAllByBalance, payWay, paymentType);
    }
}
