/*
 * Task that keeps a key and an id and, when processed, calls getCategoryContent(key, id) on the
 * CategoryContentApi it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductCategoryByNameTask extends Task<CategoryContentApi> {
    final ProductApi api;
    final String key;
    final String id;

    ProductCategoryByNameTask(ProductApi api, CategoryContentApi detail, String key, String id) {
        super(detail);
        this.api = api;
        this.key = key;
        this.id = id;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(CategoryContentApi detail) {
        // key comes first, matching the id, member order of ProductApi.getCategoriesByName.
        detail.getCategoryContent(key, id);
    }
}
