/*
 * A size-bounded, least-recently-used store of category arrays, keyed by query and content type.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.ProductCategory;

public class ProductCategoryCache {

    private final android.support.v4.util.LruCache<String, ProductCategory[]> cache;

    /**
     * The size counts arrays, because the plain LruCache weighs each entry as one.
     */
    public ProductCategoryCache(int cacheSize) {
        cache = new android.support.v4.util.LruCache<String, ProductCategory[]>(cacheSize);
    }

    private static String cacheKey(String query, String contentType) {
        // For query "s1" and type "root_category", the key is "s1|root_category".
        return query + "|" + contentType;
    }

    public void put(String query, String contentType, ProductCategory[] productCategories) {
        cache.put(cacheKey(query, contentType), productCategories);
    }

    public ProductCategory[] get(String query, String contentType) {
        // Returns null when the pair was never stored or has been evicted.
        return cache.get(cacheKey(query, contentType));
    }
}
