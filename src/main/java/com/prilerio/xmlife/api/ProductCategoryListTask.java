/*
 * Task that keeps a key and, when processed, passes it to getCategoryHierarchy on the
 * CategoryHierarchyApi it is given; ProductApi.getProductCategories creates it with its id.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductCategoryListTask extends Task<CategoryHierarchyApi> {
    final ProductApi api;
    final String key;

    ProductCategoryListTask(ProductApi api, CategoryHierarchyApi detail, String key) {
        super(detail);
        this.api = api;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(CategoryHierarchyApi detail) {
        detail.getCategoryHierarchy(key);
    }
}
