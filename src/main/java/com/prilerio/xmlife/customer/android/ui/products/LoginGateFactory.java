/*
 * Fragment that lists a shop's frequently bought products as category modules. newInstance stores
 * the shop id. onViewCreated binds the views and configures the empty view, and onActivityCreated
 * starts the load and sets the title. The request result reaches a LoginGatePresenter, which
 * queues applyCategory through runWhenReady.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.dto.shop.ProductCategory;

public class LoginGateFactory extends BaseCategoryContentFragment {

    /**
     * Replaces the shown modules entirely with those built from the category.
     * ApplyCategoryRunnable calls this.
     */
    void applyCategory(ProductCategory category) {
        replaceProducts(CategoryModule.createModules(category));
    }

    private void setupEmptyView() {
        EmptyView emptyView = getContextView();
        emptyView.reset();
        emptyView.setPromptImageRes(R.drawable.img_bought)
                .setPromptTextRes(R.string.frequent_tips_null)
                .refresh();
    }

    private void loadFrequentProducts() {

        // Reads the id that newInstance stored under this same key.
        String shopId = getArguments().getString("extra_key_shop_id");

        showLoadingView();
        subscribe(new ProductApi().getCategoryDetail(shopId),
                new LoginGatePresenter(this, getActivity()));
    }

    public static LoginGateFactory newInstance(String shopId) {
        LoginGateFactory fragment = new LoginGateFactory();
        Bundle bundle = new Bundle();
        bundle.putString("extra_key_shop_id", shopId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadFrequentProducts();
        getTitleBar().setTitle(R.string.frequently_shop_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        setupEmptyView();
    }

}
