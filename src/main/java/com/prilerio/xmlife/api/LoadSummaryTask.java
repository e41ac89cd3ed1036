/*
 * Task behind PoiService.getDisplayConsumeStat; process sends the DisplayConsumeStatRequest it
 * receives via sendDefault, and the task holds no arguments.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class LoadSummaryTask extends Task<DisplayConsumeStatRequest> {
    final PoiService outer;

    LoadSummaryTask(PoiService outer,  DisplayConsumeStatRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(DisplayConsumeStatRequest source) {
        source.sendDefault();
    }
}
