/*
 * Task that keeps a key and, when processed, passes it to requestShopSetDefault on the
 * ShopSetQuery it is given; ProductApi.getBrand creates it.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductBrandTask extends Task<ShopSetQuery> {
    final ProductApi api;
    final String key;

    ProductBrandTask(ProductApi api, ShopSetQuery detail, String key) {
        super(detail);
        this.api = api;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(ShopSetQuery detail) {
        detail.requestShopSetDefault(key);
    }
}
