/*
 * Shows the products of one brand in one shop. newInstance stores the shop id and brand in the
 * arguments, and onActivityCreated reads them back and requests the tagged products. The result
 * reaches showProducts through BrandProductsCallback and BrandProductsUpdater. showProducts wraps
 * the list in an unsaved category so that display modules can be built from it.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.os.Bundle;
import android.text.TextUtils;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.List;

public class BrandContentFragment extends BaseCategoryContentFragment {

    void showProducts(List<Product> list) {
        // A null or empty result leaves the list and the generic title untouched; the updater's
        // later showCategoriesOrEmpty call decides what appears.
        if (list == null || list.size() == 0) {
            return;
        }
        ProductCategory productCategory = new ProductCategory();
        productCategory.setProducts(list);
        replaceProducts(CategoryModule.createModules(productCategory));
        // Only the first product's brand name is consulted, so a null first entry or a blank name
        // keeps the generic brand title.
        if (list.get(0) != null && !TextUtils.isEmpty(list.get(0).getBrandName())) {
            getTitleBar().setTitle(list.get(0).getBrandName());
        }
    }

    private void loadProducts(String sid, String brand) {
        showLoadingView();
        subscribe(new ProductApi().getProductsByTag(sid, brand), new BrandProductsCallback(this, getActivity()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadProducts(getArguments().getString("extra_key_shop_id"),
                getArguments().getString("extra_key_brand_id"));
        // This title is set after the request starts; a loaded brand name replaces it.
        getTitleBar().setTitle(getString(R.string.shop_nav_brand));
    }

    public static BrandContentFragment newInstance(String shopId, String brand) {
        BrandContentFragment fragment = new BrandContentFragment();
        Bundle args = new Bundle();
        args.putString("extra_key_shop_id", shopId);
        args.putString("extra_key_brand_id", brand);
        fragment.setArguments(args);
        return fragment;
    }

}
