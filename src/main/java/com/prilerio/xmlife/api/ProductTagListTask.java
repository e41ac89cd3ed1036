/*
 * Task that keeps an id and a key and, when processed, calls requestSuggestionsDefault(id, key) on
 * the ProductSuggestionQuery it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductTagListTask extends Task<ProductSuggestionQuery> {
    final ProductApi api;
    final String id;
    /**
     * Holds the member argument of ProductApi.getTagList.
     */
    final String key;

    ProductTagListTask(ProductApi api, ProductSuggestionQuery request, String id, String key) {
        super(request);
        this.api = api;
        this.id = id;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(ProductSuggestionQuery suggestions) {
        suggestions.requestSuggestionsDefault(id, key);
    }
}
