package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that completes a deal. dealId, position, index and note go to completeDealDefault in
 * constructor order.
 */
class SaveWithPositionTask extends Task<CompleteDealRequest> {
    final PoiService outer;
    final long dealId;
    final int position;
    final int index;
    final String note;

    SaveWithPositionTask(PoiService outer, CompleteDealRequest target, long dealId, int position, int index, String note) {
        super(target);
        this.outer = outer;
        this.dealId = dealId;
        this.position = position;
        this.index = index;
        this.note = note;
    }

    @Override
    protected void process(CompleteDealRequest source) {
        source.completeDealDefault(dealId, position, index, note);
    }
}
