package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that requests nearby buy infos for a keyword and page. keyword, pageIndex and pageSize are
 * forwarded unchanged, in that order.
 */
class UpdateCountTask extends Task<NearbyBuyInfosRequest> {
    final UserProfileService outer;
    final String keyword;
    final int pageIndex;
    final int pageSize ;

    UpdateCountTask(UserProfileService outer, NearbyBuyInfosRequest target, String keyword, int pageIndex, int pageSize) {
        super(target);
        this.outer = outer;
        this.keyword = keyword;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected void process(NearbyBuyInfosRequest source) {
        source.requestNearbyBuyInfosDefault(keyword, pageIndex, pageSize);
    }
}
