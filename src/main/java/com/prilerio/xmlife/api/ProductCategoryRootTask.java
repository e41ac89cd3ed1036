/*
 * Task that keeps a key and, when processed, passes it to getCategorysByShopId on the
 * ShopCategoryListApi it is given; ProductApi.getRootCategories creates it with its id.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductCategoryRootTask extends Task<ShopCategoryListApi> {
    final ProductApi api;
    final String key;

    ProductCategoryRootTask(ProductApi api, ShopCategoryListApi detail, String key) {
        super(detail);
        this.api = api;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(ShopCategoryListApi category) {
        category.getCategorysByShopId(key);
    }
}
