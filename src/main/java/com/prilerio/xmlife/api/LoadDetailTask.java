/*
 * Task behind PoiService.getDealDetail: the dealId stored at construction is passed to
 * getDealDetailDefault on the DealDetailRequest handed to process.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class LoadDetailTask extends Task<DealDetailRequest> {
    final PoiService outer;
    final long dealId;

    LoadDetailTask(PoiService outer, DealDetailRequest target, long dealId) {
        super(target);
        this.outer = outer;
        this.dealId = dealId;
    }

    @Override
    protected void process(DealDetailRequest source) {
        source.getDealDetailDefault(dealId);
    }
}
