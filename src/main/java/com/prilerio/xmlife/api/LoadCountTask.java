/*
 * Task behind PoiService.getActiveDealsNum; process calls getActiveDealsNumDefault on the
 * ActiveDealsNumRequest it receives, passing no arguments.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class LoadCountTask extends Task<ActiveDealsNumRequest> {
    final PoiService outer;

    LoadCountTask(PoiService outer, ActiveDealsNumRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(ActiveDealsNumRequest source) {
        source.getActiveDealsNumDefault();
    }
}
