package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that fetches one page of deals through getMyDealsDefault. pageIndex and pageSize are
 * forwarded unchecked.
 */
class LoadPageTask extends Task<MyDealsRequest> {
    final PoiService outer;
    final int pageIndex;
    final int pageSize;

    LoadPageTask(PoiService outer, MyDealsRequest target, int pageIndex, int pageSize) {
        super(target);
        this.outer = outer;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected void process(MyDealsRequest source) {
        source.getMyDealsDefault(pageIndex, pageSize);
    }
}
