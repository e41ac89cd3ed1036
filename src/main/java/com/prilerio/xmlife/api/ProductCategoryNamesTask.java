/*
 * Task that keeps a key and, when processed, passes it to getHotSearchKeywords on the
 * HotSearchKeywordsApi it is given; ProductApi.getTagNames creates it.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductCategoryNamesTask extends Task<HotSearchKeywordsApi> {
    final ProductApi api;
    final String key;

    ProductCategoryNamesTask(ProductApi api, HotSearchKeywordsApi detail, String key) {
        super(detail);
        this.api = api;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(HotSearchKeywordsApi keywords) {
        keywords.getHotSearchKeywords(key);
    }
}
