package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

import java.util.List;

/**
 * Task that queries the global inform config for one city code. The city code and the caller's
 * raw list are forwarded as given.
 */
class SetItemsTask extends Task<GlobalInformConfigRequest> {
    final UserProfileService outer;
    final int cityCode;
    final List shopIds;

    SetItemsTask(UserProfileService outer, GlobalInformConfigRequest target, int cityCode, List shopIds) {
        super(target);
        this.outer = outer;
        this.cityCode = cityCode;
        this.shopIds = shopIds;
    }

    @Override
    protected void process(GlobalInformConfigRequest source) {
        source.queryGlobalInformConfig(cityCode, shopIds);
    }
}
