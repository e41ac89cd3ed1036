/*
 * Task behind PoiService.getRefundInfo; process sends the RefundInfoRequest it receives through
 * sendDefault, with no stored arguments.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class LoadNameTask extends Task<RefundInfoRequest> {
    final PoiService outer;

    LoadNameTask(PoiService outer,  RefundInfoRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(RefundInfoRequest source) {
        source.sendDefault();
    }
}
