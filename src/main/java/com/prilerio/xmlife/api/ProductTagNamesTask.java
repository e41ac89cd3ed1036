/*
 * Task that keeps a key and, when processed, passes it to requestShipFeeRulesDefault on the
 * ShipFeeRulesQuery it is given; ProductApi.getFeatureTags creates it.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductTagNamesTask extends Task<ShipFeeRulesQuery> {
    final ProductApi api;
    final String key;

    ProductTagNamesTask(ProductApi api, ShipFeeRulesQuery detail, String key) {
        super(detail);
        this.api = api;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(ShipFeeRulesQuery detail) {
        detail.requestShipFeeRulesDefault(key);
    }
}
