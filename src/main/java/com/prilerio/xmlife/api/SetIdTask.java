package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that requests shopper location info for one id, fixed when the task is built.
 */
class SetIdTask extends Task<ShopperLocInfoRequest> {
    final UserProfileService outer;
    final long id;

    SetIdTask(UserProfileService outer, ShopperLocInfoRequest target, long id) {
        super(target);
        this.outer = outer;
        this.id = id;
    }

    @Override
    protected void process(ShopperLocInfoRequest source) {
        source.requestShopperLocInfoDefault(id);
    }
}
