/*
 * Holds one WithdrawRequest from PoiService.issueReceiptCheck and, in process, forwards it to the
 * IssueReceiptCheckRequest it is given.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.dto.payment.WithdrawRequest;

/**
 * Task that sends the stored withdraw request through issueReceiptCheck.
 */
class SaveRecordTask extends Task<IssueReceiptCheckRequest> {
    final PoiService outer;
    /**
     * Kept by reference exactly as the caller passed it, null included; nothing here copies it.
     */
    final WithdrawRequest withdrawRequest;

    SaveRecordTask(PoiService outer, IssueReceiptCheckRequest target, WithdrawRequest withdrawRequest) {
        super(target);
        this.outer = outer;
        this.withdrawRequest = withdrawRequest;
    }

    @Override
    protected void process(IssueReceiptCheckRequest source) {
        source.issueReceiptCheck(withdrawRequest);
    }
}
