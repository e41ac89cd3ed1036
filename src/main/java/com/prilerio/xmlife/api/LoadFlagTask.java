/*
 * Task behind PoiService.isReceiptEnabled; process sends the ReceiptEnabledRequest it receives
 * with sendDefault, which takes no arguments.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class LoadFlagTask extends Task<ReceiptEnabledRequest> {
    final PoiService outer;

    LoadFlagTask(PoiService outer, ReceiptEnabledRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(ReceiptEnabledRequest source) {
        source.sendDefault();
    }
}
