package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * from and to are passed in that order to queryUserCoupons; getStats fills them with type and
 * page.
 */
class StatsTask extends Task<UserCouponsRequest> {
    final int from;
    final int to;
    final ProductService owner;

    StatsTask(ProductService owner, UserCouponsRequest client, int from, int to) {
        super(client);
        this.owner = owner;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void process(UserCouponsRequest delegate) {
        delegate.queryUserCoupons(from, to);
    }
}
