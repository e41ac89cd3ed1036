/*
 * Task that keeps a key and, when processed, passes it to requestUserCollectContentDefault on the
 * UserCollectContentQuery it is given; ProductApi.getCategoryDetail creates it.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductCategoryDetailTask extends Task<UserCollectContentQuery> {
    final ProductApi api;
    final String key;

    ProductCategoryDetailTask(ProductApi api, UserCollectContentQuery detail, String key) {
        super(detail);
        this.api = api;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(UserCollectContentQuery detail) {
        detail.requestUserCollectContentDefault(key);
    }
}
