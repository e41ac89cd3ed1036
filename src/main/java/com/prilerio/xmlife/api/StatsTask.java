package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * offset and count are passed in that order to queryUserCoupons; listUserCoupons fills them.
 */
class StatsTask extends Task<UserCouponsRequest> {
    final int offset;
    final int count;
    final ProductService owner;

    StatsTask(ProductService owner, UserCouponsRequest client, int offset, int count) {
        super(client);
        this.owner = owner;
        this.offset = offset;
        this.count = count;
    }

    @Override
    protected void process(UserCouponsRequest delegate) {
        delegate.queryUserCoupons(offset, count);
    }
}
