/*
 * Turns product, category and tag requests into RxJava Observables. Each method creates one task
 * class paired with one new query object, passes its arguments through unchanged, and returns
 * ObservableUtil.toObservable of that task. The query's own method, called from the task's
 * process, does the work, so the comments below name the query call that each method reaches.
 */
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


/**
 * Each method wraps a freshly created query object in a task and returns it as an Observable. No
 * query object is reused between calls.
 */
public class ProductApi {
    public ProductApi() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * Reaches CategoryHierarchyApi.getCategoryHierarchy(id).
     */
    public rx.Observable<ProductCategory[]> getProductCategories(String id) {
        return ObservableUtil.toObservable(new ProductCategoryListTask(this, new CategoryHierarchyApi(), id));
    }

    /**
     * Reaches CategoryByNameApi.getCategoryByName(member, id).
     */
    public rx.Observable<ProductCategory> getProductCategory(String member, String id) {
        return ObservableUtil.toObservable(new ProductCategoryQueryTask(this, new CategoryByNameApi(), member, id));
    }

    /**
     * The arguments keep their order but land in task fields with other names: count becomes page,
     * position becomes pageSize, page becomes collectId and suggestId becomes taskOrder, and all
     * are then passed to requestSearchDefault in the same order.
     */
    public rx.Observable<Product[]> queryProducts(String id, String member, String group, int count, int position, String page, String suggestId) {
        return ObservableUtil.toObservable(new ProductQueryTask(this, new ProductSearchQuery(), id, member, group, count, position, page, suggestId));
    }

    /**
     * Reaches TemplateProductsApi.getProductByTIdAndShopId(id, member).
     */
    public rx.Observable<Product> searchProductsByIds(String id, List<String> member) {
        return ObservableUtil.toObservable(new ProductSearchByIdsTask(this, new TemplateProductsApi(), id, member));
    }

    /**
     * Reaches ShopCategoryListApi.getCategorysByShopId(id).
     */
    public rx.Observable<ProductCategory[]> getRootCategories(String id) {
        return ObservableUtil.toObservable(new ProductCategoryRootTask(this, new ShopCategoryListApi(), id));
    }

    /**
     * Reaches CategoryContentApi.getCategoryContent(id, member).
     */
    public rx.Observable<ProductCategory[]> getCategoriesByName(String id, String member) {
        return ObservableUtil.toObservable(new ProductCategoryByNameTask(this, new CategoryContentApi(), id, member));
    }

    /**
     * Has the same shape as searchProductsByIds but reaches getProductByTIdAndShopIdWithMarketing
     * on TemplateProductsMarketingApi.
     */
    public rx.Observable<Product> searchProducts(String id, List<String> member) {
        return ObservableUtil.toObservable(new ProductSearchTask2(this, new TemplateProductsMarketingApi(), id, member));
    }

    /**
     * Reaches HotSearchKeywordsApi.getHotSearchKeywords(key).
     */
    public rx.Observable<List<String>> getTagNames(String key) {
        return ObservableUtil.toObservable(new ProductCategoryNamesTask(this, new HotSearchKeywordsApi(), key));
    }

    /**
     * Reaches SameBrandProductsQuery.requestSameBrandProductsDefault(id, member).
     */
    public rx.Observable<List<Product>> getProductsByTag(String id, String member) {
        return ObservableUtil.toObservable(new ProductListByTagTask(this, new SameBrandProductsQuery(), id, member));
    }

    /**
     * Reaches ShopsProductCountQuery.requestProductCountDefault(id, member).
     */
    public rx.Observable<Map<String, Long>> countProductsByIds(String id, List<String> member) {
        return ObservableUtil.toObservable(new ProductCountByIdsTask(this, new ShopsProductCountQuery(), id, member));
    }

    /**
     * Reaches HotTopProductsApi.getHotTopProducts(key).
     */
    public rx.Observable<Product[]> getProducts(String key) {
        return ObservableUtil.toObservable(new ProductListTask2(this, new HotTopProductsApi(), key));
    }

    /**
     * Reaches ProductSuggestionQuery.requestSuggestionsDefault(id, member).
     */
    public rx.Observable<List<CategorySearch>> getTagList(String id, String member) {
        return ObservableUtil.toObservable(new ProductTagListTask(this, new ProductSuggestionQuery(), id, member));
    }

    /**
     * Reaches ProductDetailQuery.fetchProductDetail(key).
     */
    public rx.Observable<Product> getProductDetail(String key) {
        return ObservableUtil.toObservable(new ProductDetailTask2(this, new ProductDetailQuery(), key));
    }

    /**
     * Reaches ShipFeeRulesQuery.requestShipFeeRulesDefault(key).
     */
    public rx.Observable<List<String>> getFeatureTags(String key) {
        return ObservableUtil.toObservable(new ProductTagNamesTask(this, new ShipFeeRulesQuery(), key));
    }

    /**
     * Reaches ShopHomePageQuery.requestHomePageLayoutDefault(key).
     */
    public rx.Observable<ShopHome> getProductFeature(String key) {
        return ObservableUtil.toObservable(new ProductFeatureTask(this, new ShopHomePageQuery(), key));
    }

    /**
     * Reaches ShopSetQuery.requestShopSetDefault(key).
     */
    public rx.Observable<ShopGroup> getBrand(String key) {
        return ObservableUtil.toObservable(new ProductBrandTask(this, new ShopSetQuery(), key));
    }

    /**
     * Reaches UserCollectContentQuery.requestUserCollectContentDefault(key).
     */
    public rx.Observable<ProductCategory> getCategoryDetail(String key) {
        return ObservableUtil.toObservable(new ProductCategoryDetailTask(this, new UserCollectContentQuery(), key));
    }
}
