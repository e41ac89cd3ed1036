package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that requests nearby buy infos for a shop and page. shopId, start and limit are
 * forwarded unchanged, in that order.
 */
class UpdateCountTask extends Task<NearbyBuyInfosRequest> {
    final UserProfileService outer;
    final String shopId;
    final int start;
    final int limit ;

    UpdateCountTask(UserProfileService outer, NearbyBuyInfosRequest target, String shopId, int start, int limit) {
        super(target);
        this.outer = outer;
        this.shopId = shopId;
        this.start = start;
        this.limit = limit;
    }

    @Override
    protected void process(NearbyBuyInfosRequest source) {
        source.requestNearbyBuyInfosDefault(shopId, start, limit);
    }
}
