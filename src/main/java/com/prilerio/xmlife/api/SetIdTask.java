package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that requests shopper location info for one dealId, fixed when the task is built.
 */
class SetIdTask extends Task<ShopperLocInfoRequest> {
    final UserProfileService outer;
    final long dealId;

    SetIdTask(UserProfileService outer, ShopperLocInfoRequest target, long dealId) {
        super(target);
        this.outer = outer;
        this.dealId = dealId;
    }

    @Override
    protected void process(ShopperLocInfoRequest source) {
        source.requestShopperLocInfoDefault(dealId);
    }
}
