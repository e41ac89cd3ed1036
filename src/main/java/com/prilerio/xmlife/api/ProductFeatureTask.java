/*
 * Task that keeps a key and, when processed, passes it to requestHomePageLayoutDefault on the
 * ShopHomePageQuery it is given; ProductApi.getProductFeature creates it.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductFeatureTask extends Task<ShopHomePageQuery> {
    final ProductApi api;
    final String key;

    ProductFeatureTask(ProductApi api, ShopHomePageQuery detail, String key) {
        super(detail);
        this.api = api;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(ShopHomePageQuery detail) {
        detail.requestHomePageLayoutDefault(key);
    }
}
