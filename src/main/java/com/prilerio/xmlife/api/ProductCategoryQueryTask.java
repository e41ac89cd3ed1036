/*
 * Task that keeps an id and a key and, when processed, calls getCategoryByName(id, key) on the
 * CategoryByNameApi it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductCategoryQueryTask extends Task<CategoryByNameApi> {
    final ProductApi api;
    /**
     * Holds the member argument of ProductApi.getProductCategory, and key holds its id.
     */
    final String id;
    final String key;

    ProductCategoryQueryTask(ProductApi api, CategoryByNameApi request, String id, String key) {
        super(request);
        this.api = api;
        this.id = id;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(CategoryByNameApi category) {
        category.getCategoryByName(id, key);
    }
}
