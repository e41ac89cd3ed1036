package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that fetches one page of deals through getMyDealsDefault. offset and count are
 * forwarded unchecked.
 */
class LoadPageTask extends Task<MyDealsRequest> {
    final PoiService outer;
    final int offset;
    final int count;

    LoadPageTask(PoiService outer, MyDealsRequest target, int offset, int count) {
        super(target);
        this.outer = outer;
        this.offset = offset;
        this.count = count;
    }

    @Override
    protected void process(MyDealsRequest source) {
        source.getMyDealsDefault(offset, count);
    }
}
