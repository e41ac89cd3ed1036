package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.search.CategorySearch;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.dto.shop.ShopGroup;
import com.prilerio.xmlife.dto.shop.ShopHome;

import java.util.List;
import java.util.Map;

import async.Deferred;

/**
 * Each method wraps a freshly created query object in a task and returns it as a Deferred. No
 * query object is reused between calls.
 */
public class ProductApi {
    public ProductApi() {
        Class<Hack> hack = Hack.class;
    }

    public Deferred<ProductCategory[]> getProductCategories(String id) {
        return ObservableUtil.toObservable(new ProductCategoryListTask(this, new CategoryHierarchyApi(), id));
    }

    public Deferred<ProductCategory> getProductCategory(String member, String id) {
        return ObservableUtil.toObservable(new ProductCategoryQueryTask(this, new CategoryByNameApi(), member, id));
    }

    /**
     * Arguments are positional. count becomes the task's page field and position becomes its
     * pageSize, so this order fixes what requestSearchDefault receives.
     */
    public Deferred<Product[]> queryProducts(String id, String member, String group, int count, int position, String page, String suggestId) {
        return ObservableUtil.toObservable(new ProductQueryTask(this, new ProductSearchQuery(), id, member, group, count, position, page, suggestId));
    }

    /**
     * The List<String> is stored by the task as a raw List and passed on by reference.
     */
    public Deferred<Product> searchProductsByIds(String id, List<String> member) {
        return ObservableUtil.toObservable(new ProductSearchByIdsTask(this, new TemplateProductsApi(), id, member));
    }

    public Deferred<ProductCategory[]> getRootCategories(String id) {
        return ObservableUtil.toObservable(new ProductCategoryRootTask(this, new ShopCategoryListApi(), id));
    }

    /**
     * id becomes the task's key and member becomes its id. Both reach getCategoryContent in this
     * same order.
     */
    public Deferred<ProductCategory[]> getCategoriesByName(String id, String member) {
        return ObservableUtil.toObservable(new ProductCategoryByNameTask(this, new CategoryContentApi(), id, member));
    }

    public Deferred<Product> searchProducts(String id, List<String> member) {
        return ObservableUtil.toObservable(new ProductSearchTask2(this, new TemplateProductsMarketingApi(), id, member));
    }

    /**
     * key is the only input to the hot search keyword query.
     */
    public Deferred<List<String>> getTagNames(String key) {
        return ObservableUtil.toObservable(new ProductCategoryNamesTask(this, new HotSearchKeywordsApi(), key));
    }

    public Deferred<List<Product>> getProductsByTag(String id, String member) {
        return ObservableUtil.toObservable(new ProductListByTagTask(this, new SameBrandProductsQuery(), id, member));
    }

    /**
     * The list of ids is forwarded by reference to requestProductCountDefault, after key.
     */
    public Deferred<Map<String, Long>> countProductsByIds(String id, List<String> member) {
        return ObservableUtil.toObservable(new ProductCountByIdsTask(this, new ShopsProductCountQuery(), id, member));
    }

    public Deferred<Product[]> getProducts(String key) {
        return ObservableUtil.toObservable(new ProductListTask2(this, new HotTopProductsApi(), key));
    }

    public Deferred<List<CategorySearch>> getTagList(String id, String member) {
        return ObservableUtil.toObservable(new ProductTagListTask(this, new ProductSuggestionQuery(), id, member));
    }

    public Deferred<Product> getProductDetail(String key) {
        return ObservableUtil.toObservable(new ProductDetailTask2(this, new ProductDetailQuery(), key));
    }

    public Deferred<List<String>> getFeatureTags(String key) {
        return ObservableUtil.toObservable(new ProductTagNamesTask(this, new ShipFeeRulesQuery(), key));
    }

    public Deferred<ShopHome> getProductFeature(String key) {
        return ObservableUtil.toObservable(new ProductFeatureTask(this, new ShopHomePageQuery(), key));
    }

    public Deferred<ShopGroup> getBrand(String key) {
        return ObservableUtil.toObservable(new ProductBrandTask(this, new ShopSetQuery(), key));
    }

    public Deferred<ProductCategory> getCategoryDetail(String key) {
        return ObservableUtil.toObservable(new ProductCategoryDetailTask(this, new UserCollectContentQuery(), key));
    }
}
