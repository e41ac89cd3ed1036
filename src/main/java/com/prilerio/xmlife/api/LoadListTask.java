/*
 * Task behind PoiService.getStarNumDescription; process sends the StarNumDescriptionRequest it
 * receives through sendDefault with no arguments.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class LoadListTask extends Task<StarNumDescriptionRequest> {
    final PoiService outer;

    LoadListTask(PoiService outer,  StarNumDescriptionRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(StarNumDescriptionRequest source) {
        source.sendDefault();
    }
}
