package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

import java.util.List;

/**
 * Task that queries the global inform config for one type. The type and the caller's raw list are
 * forwarded as given.
 */
class SetItemsTask extends Task<GlobalInformConfigRequest> {
    final UserProfileService outer;
    final int type;
    final List items;

    SetItemsTask(UserProfileService outer, GlobalInformConfigRequest target, int type, List items) {
        super(target);
        this.outer = outer;
        this.type = type;
        this.items = items;
    }

    @Override
    protected void process(GlobalInformConfigRequest source) {
        source.queryGlobalInformConfig(type, items);
    }
}
