/*
 * Task that keeps a key and a raw List and, when processed, calls requestProductCountDefault(key,
 * shopId) on the ShopsProductCountQuery it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

import java.util.List;

class ProductCountByIdsTask extends Task<ShopsProductCountQuery> {
    final ProductApi api;
    final String key;
    /**
     * Declared as a raw List; ProductApi.countProductsByIds fills it with its List<String>
     * argument.
     */
    final List shopId;

    ProductCountByIdsTask(ProductApi api, ShopsProductCountQuery detail, String key, List shopId) {
        super(detail);
        this.api = api;
        this.key = key;
        this.shopId = shopId;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(ShopsProductCountQuery detail) {
        detail.requestProductCountDefault(key, shopId);
    }
}
