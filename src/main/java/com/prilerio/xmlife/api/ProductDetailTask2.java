/*
 * Task that keeps a key and, when processed, passes it to fetchProductDetail on the
 * ProductDetailQuery it is given; ProductApi.getProductDetail creates it.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductDetailTask2 extends Task<ProductDetailQuery> {
    final ProductApi api;
    final String key;

    ProductDetailTask2(ProductApi api, ProductDetailQuery detail, String key) {
        super(detail);
        this.api = api;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(ProductDetailQuery detail) {
        detail.fetchProductDetail(key);
    }
}
