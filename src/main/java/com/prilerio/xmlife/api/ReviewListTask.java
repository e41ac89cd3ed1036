package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Sends page before size to queryRewardRecords; both come straight from listReviews.
 */
class ReviewListTask extends Task<RewardRecordsRequest> {
    final int page;
    final int size;
    final ProductService owner;

    ReviewListTask(ProductService owner, RewardRecordsRequest client, int page, int size) {
        super(client);
        this.owner = owner;
        this.page = page;
        this.size = size;
    }

    @Override
    protected void process(RewardRecordsRequest delegate) {
        delegate.queryRewardRecords(page, size);
    }
}
