/*
 * Task behind PoiService.getReceiptConstraint; process calls getReceiptContraintDefault with no
 * arguments on the ReceiptConstraintRequest it receives.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class LoadStatusTask extends Task<ReceiptConstraintRequest> {
    final PoiService outer;

    LoadStatusTask(PoiService outer, ReceiptConstraintRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(ReceiptConstraintRequest source) {
        source.getReceiptContraintDefault();
    }
}
