/*
 * Task that keeps an id and a raw List and, when processed, calls getProductByTIdAndShopId(id,
 * key) on the TemplateProductsApi it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

import java.util.List;

class ProductSearchByIdsTask extends Task<TemplateProductsApi> {
    final ProductApi api;
    final String id;
    /**
     * Filled with the List<String> member argument of ProductApi.searchProductsByIds.
     */
    final List key;

    ProductSearchByIdsTask(ProductApi api, TemplateProductsApi request, String id, List key) {
        super(request);
        this.api = api;
        this.id = id;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(TemplateProductsApi products) {
        products.getProductByTIdAndShopId(id, key);
    }
}
