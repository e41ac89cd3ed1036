/*
 * Fragment for a shop's hot-selling products, tagged for analytics as ProductHotSalePage.
 * onActivityCreated loads the shop from the id stored by newInstance, requests products using
 * getQuery, and sets the title. NearbyBuyPresenter queues the result back into applyProducts,
 * which wraps the array in a new category and renders it in the HOT_RANK style.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.os.Bundle;

import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleType;
import com.prilerio.xmlife.customer.android.ui.products.view.style.ProductStyle;
import com.prilerio.xmlife.customer.android.utils.analytics.StatsEvent;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.ArrayList;
import java.util.Arrays;

@StatsEvent(eventName = "ProductHotSalePage")
public class NearbyBuyFactory extends BaseCategoryContentFragment {

    void applyProducts(Product[] products) {

        ProductCategory category = new ProductCategory();
        // A null or empty array leaves the category without a product list set, so the module
        // builder receives a bare category.
        if (products != null && products.length != 0) {
            category.setProducts(new ArrayList<>(Arrays.asList(products)));
        }
        replaceProducts(CategoryModule.createModules(category, ModuleType.CATEGORY, ProductStyle.HOT_RANK));
    }

    private void loadProducts() {
        showLoadingView();

        // The request is built from the base class query, not from the shop id argument directly.
        subscribe(new ProductApi().getProducts(getQuery()),
                new NearbyBuyPresenter(this, getActivity()));
    }

    public static NearbyBuyFactory newInstance(String shopId) {
        NearbyBuyFactory fragment = new NearbyBuyFactory();
        Bundle bundle = new Bundle();
        bundle.putString("extra_key_shop_id", shopId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadShop(getArguments().getString("extra_key_shop_id"), savedInstanceState);
        loadProducts();
        getTitleBar().setTitle(R.string.product_hottop_title);
    }
}
