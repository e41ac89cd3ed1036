/*
 * Task behind MetaService.getSlogans; process sends the SloganRequest it receives through
 * sendDefault with no arguments.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class LoadTagsTask extends Task<SloganRequest> {
    final MetaService outer;

    LoadTagsTask(MetaService outer, SloganRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(SloganRequest source) {
        source.sendDefault();
    }
}
