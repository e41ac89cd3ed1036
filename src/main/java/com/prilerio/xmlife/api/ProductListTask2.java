/*
 * Task that keeps a key and, when processed, passes it to getHotTopProducts on the
 * HotTopProductsApi it is given; ProductApi.getProducts creates it.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductListTask2 extends Task<HotTopProductsApi> {
    final ProductApi api;
    final String key;

    ProductListTask2(ProductApi api, HotTopProductsApi detail, String key) {
        super(detail);
        this.api = api;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(HotTopProductsApi products) {
        products.getHotTopProducts(key);
    }
}
