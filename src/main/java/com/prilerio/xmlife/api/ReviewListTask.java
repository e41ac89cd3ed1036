/*
 * Serves ProductService.listRewardRecords. The RewardRecordsRequest client goes to the Task
 * superclass, and the two ints are stored unchanged, so listRewardRecords(0, 20) leads to
 * queryRewardRecords(0, 20).
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Sends offset before count to queryRewardRecords; both come straight from listRewardRecords.
 */
class ReviewListTask extends Task<RewardRecordsRequest> {
    final int offset;
    final int count;
    final ProductService owner;

    ReviewListTask(ProductService owner, RewardRecordsRequest client, int offset, int count) {
        super(client);
        this.owner = owner;
        this.offset = offset;
        this.count = count;
    }

    @Override
    protected void process(RewardRecordsRequest delegate) {
        delegate.queryRewardRecords(offset, count);
    }
}
