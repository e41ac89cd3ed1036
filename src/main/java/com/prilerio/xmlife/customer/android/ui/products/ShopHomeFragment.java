/*
 * Shows a shop's home page: a banner list header, a sticky search bar, and module rows built from
 * the shop home response. On activity creation it reads the shop id and pager position from the
 * arguments and loads the shop. It then applies cached HomeModuleData when the home module cache
 * has an entry for the query, and otherwise shows loading and fetches from ProductApi. Fetched
 * data is mapped to a view model by ShopHomeMapper, delayed 200 ms and delivered on the main
 * thread to ShopHomeCallback, which leads to applyViewModel. Pull-down refresh and cart refresh
 * both refetch.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivityComponentHelper;
import com.prilerio.xmlife.customer.android.ui.home.HomeModuleCache;
import com.prilerio.xmlife.customer.android.ui.home.HomeModuleData;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleListFactory;
import com.prilerio.xmlife.customer.android.ui.home.modules.SearchBarModule;
import com.prilerio.xmlife.customer.android.ui.home.modules.SearchBarModuleView;
import com.prilerio.xmlife.customer.android.ui.home.view.HomeBannersView;
import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;
import com.prilerio.xmlife.customer.android.utils.analytics.StatsEvent;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.shop.Shop;
import com.prilerio.xmlife.dto.shop.ShopHome;

import java.util.concurrent.TimeUnit;

@StatsEvent(eventName = "ShopHomePage")
public class ShopHomeFragment extends BaseCategoryContentFragment {

    private HomeBannersView bannersView;

    @Bind(R.id.search_bar_sticky_header)
    SearchBarModuleView mSearchBarStickyHeader;

    HomeModuleCache homeDataSource;

    private int pagerPosition;

    /**
     * The first module feeds the banners, while the whole module array, first one included, is
     * filtered into list rows by ModuleListFactory. shopHome must be non-null.
     */
    public static HomeModuleData buildViewModel(Shop shop, ShopHome shopHome) {
        HomeModuleData homeData = new HomeModuleData();
        homeData.shopInfo = shopHome;
        homeData.moduleItem = firstItem(shopHome.getModules());
        homeData.searchBar = new SearchBarModule(shop);
        homeData.moduleItems = ModuleListFactory.buildModules(shopHome.getModules(), new ModuleVisibilityFilter());
        return homeData;
    }

    /**
     * Both arguments are read back in onActivityCreated.
     */
    public static ShopHomeFragment newInstance(String shopId, int position) {
        ShopHomeFragment fragment = new ShopHomeFragment();
        Bundle args = new Bundle();
        args.putString("extra_key_shop_id", shopId);
        args.putInt("extra_key_position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null for a null or empty array, and loadBanners receives that null.
     */
    private static ColumnLayoutDto firstItem(ColumnLayoutDto[] modules) {
        return modules != null && modules.length > 0 ? modules[0] : null;
    }

    /**
     * Stores the shop's category hierarchy under the current query, starts the banners, reveals
     * the search header hidden in onViewCreated, and swaps in the module rows.
     */
    private void applyViewModel(HomeModuleData homeData) {
        ShopCategoryStore.getInstance().setProductCategories(getQuery(), homeData.shopInfo.getHierarchy());
        bannersView.loadBanners(homeData.moduleItem);
        bannersView.startAutoScroll();
        mSearchBarStickyHeader.setVisibility(View.VISIBLE);
        mSearchBarStickyHeader.setModuleHandler(actionHandler);
        mSearchBarStickyHeader.bindSearch(homeData.searchBar);
        replaceProducts(homeData.moduleItems);
    }

    // Lets the package's callback classes reach the private applyViewModel.
    static void applyViewModel(ShopHomeFragment fragment, HomeModuleData homeData) {
        fragment.applyViewModel(homeData);
    }

    /**
     * A cache hit shows content at once without a network call; a miss leaves the loading view up
     * until the fetch callback arrives.
     */
    private void loadHomeContent() {
        HomeModuleData homeData = homeDataSource.getModule(getQuery());
        if (homeData != null) {
            applyViewModel(homeData);
            showCategoriesOrEmpty();
        } else {
            showLoadingView();
            fetchFromNetwork();
        }
    }

    /**
     * No request is made for an empty shop id. The map step runs on the io scheduler, and results
     * return to the main thread before the callback touches views; the id captured here is handed
     * to the callback.
     */
    private void fetchFromNetwork() {
        final String shopId = getQuery();
        if (!TextUtils.isEmpty(shopId)) {
            subscribe(new ProductApi().getProductFeature(getQuery()).observeOn(rx.schedulers.Schedulers.io()).map(new ShopHomeMapper(this))
                    .delay(200L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()), new ShopHomeCallback(this, getActivity(), shopId));
        }
    }

    @Override
    protected boolean isHeaderEnabled() {
        return false;
    }

    @Override
    protected void refreshCart() {
        super.refreshCart();
        fetchFromNetwork();
    }

    @Override
    protected void onReachBottom() {
        super.onReachBottom();
        // Logs a scroll-through event under a fixed page label each time onReachBottom fires.
        AppEventTracker.logScrollThroughPage(getActivity(), "\u9996\u9875");
    }

    @Override
    public boolean usesTitleBarMargin() {
        return false;
    }

    /**
     * Both display paths end the pull-to-refresh indicator, so a refresh finishes whichever view
     * is shown.
     */
    @Override
    public void showCategoriesOrEmpty() {
        super.showCategoriesOrEmpty();
        getListView().onRefreshComplete();
    }

    @Override
    public void showList() {
        super.showList();
        getListView().onRefreshComplete();
    }

    /**
     * Returns null for both entry and exit, so this page appears and leaves without a view
     * animation.
     */
    @Override
    protected Animation createEnterAnimation() {
        return null;
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }

    /**
     * The banner view is inflated with the list as parent for layout params only, then added as a
     * header that cannot be selected.
     */
    @Override
    protected void onListViewCreated(LayoutInflater inflater, ListView listView) {
        super.onListViewCreated(inflater, listView);
        bannersView = (HomeBannersView) inflater.inflate(R.layout.shop_banners_view, listView, false);
        bannersView.setModuleHandler(actionHandler);
        listView.addHeaderView(bannersView, null, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fetchFromNetwork();
    }

    /**
     * Left empty; the list is set to PULL_FROM_START only.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    /**
     * The home cache comes from the activity's component helper and must be set before
     * loadHomeContent. loadShop runs first; loadHomeContent reads getQuery for both the cache
     * lookup and the fetch.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //noinspection ConstantConditions
        homeDataSource = HomeActivityComponentHelper.get(getActivity()).getHomeSubcomponent();
        String shopId = getArguments().getString("extra_key_shop_id");
        pagerPosition = getArguments().getInt("extra_key_position");
        loadShop(shopId, savedInstanceState);
        loadHomeContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_home_fragment, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        bannersView.stopAutoScroll();
    }

    /**
     * Auto-scroll restarts only once banners have data; onPause always stops it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannersView.getData() != null) {
            bannersView.startAutoScroll();
        }
    }

    /**
     * The search header stays hidden until a view model is applied. The list allows only pull from
     * the start and reports refreshes to this fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mSearchBarStickyHeader.setVisibility(View.GONE);
        BaseCategoryContentFragment$CategoryListView listView = getListView();
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
    }

    public int getPagerPosition() {
        return pagerPosition;
    }
}
