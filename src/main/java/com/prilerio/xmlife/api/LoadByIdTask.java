/*
 * Task behind PoiService.cancelDeal: it keeps the dealId given at construction and passes it to
 * cancelDealWithLimitDefault on the CancelDealRequest it processes.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class LoadByIdTask extends Task<CancelDealRequest> {
    final PoiService outer;
    final long dealId;

    LoadByIdTask(PoiService outer, CancelDealRequest target, long dealId) {
        super(target);
        this.outer = outer;
        this.dealId = dealId;
    }

    @Override
    protected void process(CancelDealRequest source) {
        source.cancelDealWithLimitDefault(dealId);
    }
}
