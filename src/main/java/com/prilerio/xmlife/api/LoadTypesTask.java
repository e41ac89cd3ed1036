/*
 * Task behind MetaService.getShippingSuperShoppers; process sends the ShippingSuperShoppersRequest
 * it receives through sendDefault, without arguments.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class LoadTypesTask extends Task<ShippingSuperShoppersRequest> {
    final MetaService outer;

    LoadTypesTask(MetaService outer, ShippingSuperShoppersRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(ShippingSuperShoppersRequest source) {
        source.sendDefault();
    }
}
