/*
 * Shows the subcategories of a product's first category. The product arrives as JSON in the
 * fragment arguments. onActivityCreated parses it, starts the category request and sets the title
 * from the cached category tree. The results come back through CategoriesLoadCallback.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.os.Bundle;

import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;

public class ProductCategoryFragment extends BaseCategoryContentFragment {

    public static ProductCategoryFragment newInstance(Product product) {
        ProductCategoryFragment f = new ProductCategoryFragment();
        Bundle bundle = new Bundle();
        // The product is stored as a JSON string and read back with Product.fromJson in
        // onActivityCreated.
        bundle.putString("extra_product", product.toJSONString());
        f.setArguments(bundle);
        return f;
    }

    /**
     * Looks the name up in the shop's cached primary category tree. It returns an empty string
     * when the shop has no cached tree or the id isn't in it, which leaves the title blank.
     */
    private String getCategoryName(String categoryId, String shopId) {
        // first, let's try to get category name from ShopCategoryStore
        String categoryName = "";
        CategoryTree categories = ShopCategoryStore.getInstance().getPrimaryList(shopId);
        if (categories != null) {
            ProductCategory category = categories.getCategory(categoryId);
            if (category != null) {
                categoryName = category.getName();
            }
        }
        return categoryName;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String productJson = getArguments().getString("extra_product");
        Product product = Product.fromJson(productJson);

        // Only the first category id is used; an empty id array throws
        // ArrayIndexOutOfBoundsException here.
        String categoryId = product.getCategoryIds()[0];
        String shopId = product.getShopId();
        loadCategories(shopId, categoryId);

        // set title
        getTitleBar().setTitle(getCategoryName(categoryId, shopId));
    }

    private void loadCategories(String shopId, String categoryId) {
        // The loading view stays until CategoriesLoadCallback shows the list, the categories or
        // the empty state.
        showLoadingView();

        ProductApi api = new ProductApi();
        subscribe(api.getCategoriesByName(shopId, categoryId), new CategoriesLoadCallback(this, getActivity()));
    }

}
