/*
 * Task that hides one deal: the dealId fixed at construction is handed to hideDeal on the
 * HideDealRequest that process receives.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class DeleteByIdTask extends Task<HideDealRequest> {
    final PoiService outer;
    final long dealId;

    DeleteByIdTask(PoiService outer, HideDealRequest target, long dealId) {
        super(target);
        this.outer = outer;
        this.dealId = dealId;
    }

    @Override
    protected void process(HideDealRequest source) {
        source.hideDeal(dealId);
    }
}
