/*
 * Task that keeps an id and a raw List and, when processed, calls
 * getProductByTIdAndShopIdWithMarketing(id, key) on the TemplateProductsMarketingApi it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

import java.util.List;

class ProductSearchTask2 extends Task<TemplateProductsMarketingApi> {
    final ProductApi api;
    final String id;
    /**
     * Filled with the List<String> member argument of ProductApi.searchProducts.
     */
    final List key;

    ProductSearchTask2(ProductApi api, TemplateProductsMarketingApi request, String id, List key) {
        super(request);
        this.api = api;
        this.id = id;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(TemplateProductsMarketingApi products) {
        products.getProductByTIdAndShopIdWithMarketing(id, key);
    }
}
