/*
 * Shows the products the user has bought before in one shop, identified by a shop id that
 * newInstance puts in the fragment's arguments. When the view is created, the loading and
 * no-result views are bound and the empty-state image and text are filled in. When the activity is
 * created, the bought-products RPC starts through manageRpcCall, and the title is set.
 * showProducts then either reveals the no-result view or wraps the products in one category for
 * setCategoryContent. The loading view is hidden in both cases.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.modules.Modules$CategoryRowModule;
import com.prilerio.xmlife.customer.android.ui.home.modules.Modules;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.rpc.ProductRpcService;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 经常购买页面.
 */
public class FrequentlyShopFragment extends BaseCategoryContentFragment {

    @Bind(R.id.loading_view)
    View mLoadingView;

    @Bind(R.id.no_result_view)
    View mNoResultView;

    /**
     * Sets only the empty-state picture and text; whether the view is visible is decided later in
     * showProducts. It reads mNoResultView, so it must run after the views are bound.
     */
    private void showEmptyState() {
        ImageView nullDataImaView = (ImageView) mNoResultView.findViewById(R.id.null_data_img_view);
        nullDataImaView.setImageResource(R.drawable.img_bought);
        TextView nullDataTextView = (TextView) mNoResultView.findViewById(R.id.null_data_text_view);
        nullDataTextView.setText(R.string.frequent_tips_null);
    }

    private void loadBoughtProducts() {
        // The key must match the one written in newInstance.
        String shopId = getArguments().getString("extra_key_shop_id");

        manageRpcCall(new ProductRpcService().getBoughtProducts(shopId), new BoughtProductsCallback(this, getActivity()));
    }

    private void showProducts(Product[] products) {
        // A null array and an empty array both count as no results.
        if (products == null || products.length == 0) {
            mNoResultView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            return;
        }

        final ProductCategory category = new ProductCategory();
        // The ArrayList copies the array's elements, so the category holds its own list rather
        // than a view of the array.
        category.setProducts(new ArrayList<Product>(Arrays.asList(products)));
        setCategoryContent(new FrequentCategoryContent(this, category));

        // INVISIBLE, not GONE, so the no-result view still keeps its space in the layout.
        mNoResultView.setVisibility(View.INVISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    public static FrequentlyShopFragment newInstance(String shopId) {
        final FrequentlyShopFragment fragment = new FrequentlyShopFragment();
        Bundle argument = new Bundle();
        argument.putString("extra_key_shop_id", shopId);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts only after super.onActivityCreated, once the fragment's activity is
        // available for the callback.
        loadBoughtProducts();
        getTitleBar().setTitle(R.string.frequently_shop_title);
    }

    @Override
    public int getProductDisplayMode(Modules$CategoryRowModule module) {
        // Every module gets display mode 0 on this page.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frequently_products_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because showEmptyState looks up children of mNoResultView.
        ButterKnife.bind(this, view);

        showEmptyState();
    }
}
