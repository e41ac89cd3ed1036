/*
 * Shows a paged list of nearby buying information for one shop, fetched from the service 25
 * entries at a time into a header-footer adapter. The first page loads once the activity exists
 * and again on pull-down; pull-up requests the page that starts at pageIndex * 25. updateUI clears
 * the list for page zero, appends rows, advances pageIndex and chooses the pull mode from the page
 * size, and onRefreshFinished settles the mode afterwards. A handler message carrying a Product
 * makes the fragment search that product's template across the stored shops.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.HeaderFooterAdapter;
import com.prilerio.xmlife.customer.android.ui.home.BaseHomeFragment;
import com.prilerio.xmlife.dto.deal.StoreSearchResult;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.ArrayList;
import java.util.List;

public class NearbyCustomerBuyFragment extends BaseHomeFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.swipe_container) PullToRefreshListView mRefreshList;
    @Bind(R.id.loading_view) View mLoadingView;

    private HeaderFooterAdapter adapter;
    private String shopId;
    /**
     * Counts the replies taken in since the last reset, so pageIndex * 25 is the next start
     * offset; after two pages, for example, the next request starts at 50.
     */
    private int pageIndex = 0;

    /**
     * The shop id travels in the arguments under ext_shop_id and is read back in
     * onActivityCreated.
     */
    public static NearbyCustomerBuyFragment newInstance(String shopId) {
        NearbyCustomerBuyFragment fragment = new NearbyCustomerBuyFragment();
        final Bundle args = new Bundle();
        args.putString("ext_shop_id", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_nearby_customer_buy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Pulling stays off until the first reply lets updateUI choose a mode.
        mRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        mRefreshList.setOnRefreshListener(this);
        adapter = new HeaderFooterAdapter(getActivity(), getHandler(),
                R.layout.frag_nearby_customer_item);
        mRefreshList.getListView().setAdapter(adapter);
        // The loading view stands in as the empty view while the list has no rows.
        mRefreshList.setEmptyView(mLoadingView);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // shopId must be read here, before the first load in loadFirstPage.
        shopId = getArguments().getString("ext_shop_id");
        loadFirstPage();
        getTitleBar().setTitleRes(R.string.nearby_title);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Only this message code with a Product payload is handled here; every message is
            // still passed to the superclass.
            case 131072:
                if (msg.obj instanceof Product) {
                    openProductByTemplate(((Product) msg.obj).getTemplateId());
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadFirstPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Requests the next page; with pageIndex 1, for example, it asks for 25 entries starting
        // at offset 25.
        loadPage(shopId, pageIndex * 25, 25);
    }

    /**
     * Success feeds updateUI and onFinish calls onRefreshFinished; both return early once the list
     * view is gone.
     */
    private void loadPage(String shopId, int start, int pageSize) {
        UserProfileService service = new UserProfileService();
        subscribe(service.getNearbyBuyInfos(shopId, start, pageSize),
                new ErrorAwarePresenter<List<StoreSearchResult>>(getActivity()) {
            @Override
            public void onSuccess(List<StoreSearchResult> shoppingMessages) {
                updateUI(shoppingMessages);
            }

            @Override
            public void onFinish() {
                onRefreshFinished();
            }
        });

    }

    /**
     * Collects the shop IDs of all stored categories, searches the given template in those shops
     * and opens the product found.
     */
    private void openProductByTemplate(final String templateId) {
        List<String> shopIds = new ArrayList<>();
        for (Shop category : ShopCategoryStore.getInstance().getCategories()) {
            shopIds.add(category.getShopId());
        }

        ProductApi api = new ProductApi();
        subscribe(api.searchProductsByIds(templateId, shopIds), new NearbyProductPresenter(this, getActivity()));

    }


    /**
     * Resetting pageIndex makes updateUI treat the reply as the first page and clear the old rows.
     */
    private void loadFirstPage() {
        pageIndex = 0;
        loadPage(shopId, pageIndex * 25, 25);
    }

    void updateUI(List<StoreSearchResult> storeSearchResultList) {
        // Replies that arrive after the view is destroyed are dropped.
        if (adapter == null || mRefreshList == null) {
            return;
        }

        mRefreshList.onRefreshComplete();
        // An empty first page turns pulling off and hides the loading view, leaving the list
        // empty.
        if (pageIndex == 0 && storeSearchResultList.size() == 0) {
            mRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
            mLoadingView.setVisibility(View.GONE);
            return;
        }

        // 第一次清空内容
        if (pageIndex == 0) {
            adapter.clear();
        }

        adapter.addItems(storeSearchResultList);
        // pageIndex advances after every reply except an empty first page, including an empty
        // later page.
        pageIndex++;
        adapter.notifyDataSetChanged();

        // A short page, for example 12 of 25, leaves only pull-down enabled; a full page of 25
        // enables both directions.
        if (25 > storeSearchResultList.size()) { // 末页
            mRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        }

    }

    /**
     * If pageIndex is still 0, no page was added, so only pull-down is offered and the loading
     * view is hidden. Otherwise both directions are restored, unless updateUI has already set
     * pull-down only for a last page.
     */
    final void onRefreshFinished() {
        if (mRefreshList == null) {
            return;
        }
        mRefreshList.onRefreshComplete();
        if (pageIndex == 0) {
            //没有数据
            mRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            mLoadingView.setVisibility(View.GONE);
        } else if (mRefreshList.getMode() != PullToRefreshBase.Mode.PULL_FROM_START) {
            mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        }

    }

}
