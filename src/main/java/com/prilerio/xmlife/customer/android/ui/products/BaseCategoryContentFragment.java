/*
 * Base fragment that shows a shop's category rows in a list inside a view animator, which switches
 * between the list, a loading view and an empty view. onViewCreated registers the fragment and a
 * click handler on a per-fragment otto Bus, binds the views, and sets up the list, footer, adapter
 * and scroll listener. Subclasses plug in through hooks such as onListViewCreated, hasFooter,
 * onCategorySelected and the scroll callbacks, and they fill the list with appendProducts or
 * replaceProducts. loadShop must run before getShop or getQuery return anything; the shop is kept
 * across recreation as JSON in the saved state.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.views.BetterViewAnimator;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.customer.android.ui.home.HomeActionHandler;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivityBase;
import com.prilerio.xmlife.customer.android.ui.home.view.BaseListView;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.List;

public class BaseCategoryContentFragment extends ProductListFragment implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>, QueryProvider {

    protected HomeActionHandler actionHandler;
    @Bind(R.id.view_animator)
    BetterViewAnimator mViewAnimator;
    @Bind(R.id.categories_list)
    BaseCategoryContentFragment$CategoryListView mCategoriesList;
    @Bind(R.id.empty_view)
    EmptyView mEmptyView;
    /**
     * Each fragment has its own bus, which HomeActionHandler also receives in onViewCreated.
     */
    protected com.squareup.otto.Bus bus = new com.squareup.otto.Bus();
    int scrollState = 0;
    private CategoryRowAdapter adapter;
    private Object busSubscriber = new CategoryModuleClickHandler(this);
    private String shopId;
    private Shop shop;
    /**
     * Bundle key for the shop JSON written in onSaveInstanceState and read in loadShop.
     */
    private static final String PERSISTENCE_KEY_SHOP = "persistence_key_shop";

    /**
     * Refresh gestures do nothing here, because the list starts with refreshing disabled.
     */
    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // a category was clicked
            case -3:
                ProductCategory category = (ProductCategory) msg.obj;
                onCategoryClicked(category);
                break;
            default:
                break;
        }
        // The message is passed to super even after a category click has been handled here.
        return super.handleMessage(msg);
    }

    protected void onCategoryClicked(ProductCategory category) {
        onCategorySelected(category);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_category_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These two calls pair with the two register calls in onViewCreated. Otto's Bus throws
        // when asked to unregister an object that is not registered.
        bus.unregister(busSubscriber);
        bus.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When there is no shop, nothing is saved, and loadShop then leaves shop null unless the
        // store has it.
        if (shop != null) {
            outState.putString(PERSISTENCE_KEY_SHOP, shop.toJSONString());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The handler and both bus registrations are created anew for each view and are removed
        // again in onDestroyView.
        actionHandler = new HomeActionHandler((HomeActivityBase) getActivity(), this, bus);
        bus.register(this);
        bus.register(busSubscriber);

        // Binding must come before the first use of mCategoriesList on the next lines.
        ButterKnife.bind(this, view);
        final LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        mCategoriesList.setOnRefreshListener(this);
        // This cast holds because CategoryListView builds its inner list as a BaseListView.
        final BaseListView listView = (BaseListView) mCategoriesList.getListView();
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The hook runs before the footer below is added, so footers added by a subclass come
        // first. All footers go in before setAdapter, which older Android list views require.
        onListViewCreated(layoutInflater, listView);
        if (hasFooter()) {
            // Passing false for isSelectable means the footer cannot be selected or clicked as a
            // list row.
            listView.addFooterView(layoutInflater.inflate(R.layout.list_footer, listView, false), null, false);
        }
        adapter = new CategoryRowAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new CategoryScrollListener(this, listView));
        mEmptyView.reset();
        mEmptyView.setPromptTextRes(R.string.shop_empty_view_text)
                .setPromptImageRes(R.drawable.img_search)
                .refresh();
    }

    protected void onListViewCreated(LayoutInflater inflater, ListView listView) {

    }

    protected void onCategorySelected(ProductCategory category) {
        openCategory(category);
    }

    protected boolean hasFooter() {
        return true;
    }

    public void showCategoriesOrEmpty() {
        // isEmpty asks the adapter itself, so headers and footers are not counted; with no rows
        // the empty view is shown.
        mViewAnimator.setDisplayedChildId(adapter.isEmpty() ? R.id.empty_view : R.id.categories_list);
    }

    public void showList() {
        mViewAnimator.setDisplayedChildId(R.id.categories_list);
    }

    public void showLoadingView() {
        mViewAnimator.setDisplayedChildId(R.id.loading_view);
    }

    protected void scrollToItem(int position) {
        // setSelection counts header views, so the header count is added. For example, with one
        // header, position 0 selects index 1.
        int offset = mCategoriesList.getListView().getHeaderViewsCount();
        getListView().getListView().setSelection(offset + position);
    }

    protected BaseCategoryContentFragment$CategoryListView getListView() {
        return mCategoriesList;
    }

    protected EmptyView getContextView() {
        return mEmptyView;
    }

    protected void onScrollUp() {
    }

    protected void onScrollDown() {
    }

    protected void onReachBottom() {
    }

    protected void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    protected void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    protected CategoryRowAdapter getAdapter() {
        return adapter;
    }

    protected int getScrollState() {
        return scrollState;
    }

    protected boolean isHeaderEnabled() {
        return true;
    }

    public void setRefreshMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode mode) {
        mCategoriesList.setMode(mode);
    }

    public void loadShop(String shopId, Bundle savedInstanceState) {
        this.shopId = shopId;
        // The in-memory store is tried first. The saved JSON is used only when the store has
        // nothing and a saved bundle exists. A missing or empty string leaves shop null.
        this.shop = ShopCategoryStore.getInstance().getCategory(shopId);
        if (shop == null && savedInstanceState != null) {
            String jsonString = savedInstanceState.getString(PERSISTENCE_KEY_SHOP);
            if (!TextUtils.isEmpty(jsonString)) {
                shop = Shop.fromString(jsonString);
            }
        }

    }

    public Shop getShop() {
        return shop;
    }

    @Override
    public String getQuery() {
        // Returns the shop ID stored by loadShop, which is null before loadShop has run.
        return shopId;
    }

    protected <T extends ColumnLayoutDto> void appendProducts(List<T> modules) {
        // The list refreshes only after notifyDataSetChanged; replaceProducts does the same after
        // swapping all rows.
        adapter.addAll(modules);
        adapter.notifyDataSetChanged();
    }

    protected <T extends ColumnLayoutDto> void replaceProducts(List<T> modules) {
        adapter.replaceAll(modules);
        adapter.notifyDataSetChanged();
    }

}
