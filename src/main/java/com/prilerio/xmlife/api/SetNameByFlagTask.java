package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that asks for delivery times. flag is a boxed Boolean and may be passed on as null.
 */
class SetNameByFlagTask extends Task<DeliverTimeRequest> {
    final PoiService outer;
    final String name;
    final Boolean flag;

    SetNameByFlagTask(PoiService outer, DeliverTimeRequest target, String name, Boolean flag) {
        super(target);
        this.outer = outer;
        this.name = name;
        this.flag = flag;
    }

    @Override
    protected void process(DeliverTimeRequest source) {
        source.getDeliverTimeDefault(name, flag);
    }
}
