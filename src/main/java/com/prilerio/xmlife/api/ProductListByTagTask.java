/*
 * Task that keeps an id and a key and, when processed, calls requestSameBrandProductsDefault(id,
 * key) on the SameBrandProductsQuery it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductListByTagTask extends Task<SameBrandProductsQuery> {
    final ProductApi api;
    final String id;
    /**
     * Holds the member argument of ProductApi.getProductsByTag.
     */
    final String key;

    ProductListByTagTask(ProductApi api, SameBrandProductsQuery detail, String id, String key) {
        super(detail);
        this.api = api;
        this.id = id;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(SameBrandProductsQuery products) {
        products.requestSameBrandProductsDefault(id, key);
    }
}
