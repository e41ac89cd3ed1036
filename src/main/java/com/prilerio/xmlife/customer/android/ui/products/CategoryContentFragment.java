/*
 * Shows one level of a shop's category tree, with a sort bar and a leaf footer, starting from
 * arguments that hold either a category or a shop ID. onActivityCreated restores the shop, then
 * loadCategory fetches the category tree if needed. selectCategory picks which category to
 * display, records currentCategory, currentCid and level, and either posts cached subcategories or
 * starts a network load. applyCategories only acts when its cid equals currentCid, so results that
 * arrive for an earlier selection are dropped. Sorting is a separate RxJava pipeline kept in
 * subscription; it is cancelled before each new sort, by the unsorted option and when the view is
 * destroyed.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.prilerio.service.ExtraKey;
import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.drawer.CategoryDrawerEntry;
import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.customer.android.ui.products.option.SortOptionsBar;
import com.prilerio.xmlife.customer.android.utils.SharedInstanceHolder;
import com.prilerio.xmlife.customer.android.utils.ShopComparators;
import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.StatsEvent;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@StatsEvent(eventName = "ProductCategoryPage")
public class CategoryContentFragment extends NaviBarCategoryContentFragment {

    /**
     * Argument key for a category passed through newInstanceForCategory; it uses the class name as
     * its key.
     */
    private static final ExtraKey<ProductCategory> categoryArg =
            ExtraKey.of(SharedInstanceHolder.getInstance(), ProductCategory.class.getName(), ProductCategory.class);
    private static final ExtraKey<String> shopIdArg = ExtraKey.ofString("extra_key_shop_id");
    @Bind(R.id.sort_options_bar_stub)
    ViewStub mOptionGroupViewStub;
    ProductCategory[] subCategories = null;
    /**
     * selectCategory looks up entries by the shop query and the category ID.
     */
    ProductCategoryCache cache = new ProductCategoryCache(3);
    private View footerView;
    private String currentCid = null;
    /**
     * Depth of the displayed category. It feeds the title text, the back-home button and the stats
     * calls.
     */
    private int level = 0;
    private Runnable backHomeAction = new NavigateHomeRunnable(this);
    private Runnable searchAction = new OpenSearchRunnable(this);
    /**
     * Set by resolveCategory when a category is shown inside its parent; scrollToPendingCategory
     * consumes it.
     */
    private ProductCategory pendingCategory = null;
    /**
     * Only the sort pipeline is held here, so cancelSubscription never touches network loads.
     */
    private rx.Subscription subscription = null;

    final void inflateSortBar() {
        // A ViewStub can be inflated only once, so this must run at most once per view.
        SortOptionsBar sortOptionsBar = (SortOptionsBar) mOptionGroupViewStub.inflate();
        sortOptionsBar.setOnOptionCheckedListener(new CategoryContentCallback(this));
    }

    final String getTitle() {
        // The title is the level number followed by a fixed suffix. onReachBottom uses it for
        // logging.
        return getLevelText() + "级货架";
    }

    private void showCategory(ProductCategory category, ProductCategory[] subCategories) {
        setNaviBarTitle(category.getName());
        setBrandTabs(getSubcategories(category));

        // Old rows are cleared and redrawn right away, so the previous category does not stay
        // visible while the new one loads.
        getAdapter().clear();
        getAdapter().notifyDataSetChanged();
        updateFooterVisibility();
        if (subCategories != null) {
            // Cached subcategories are applied on a later turn of the handler instead of inside
            // this call.
            getHandler().post(new CategoryUpdateRunnable(this, subCategories));
        } else {
            loadCategoryProducts(category);
        }
    }

    void applyCategories(String cid, ProductCategory[] categories) {
        // TextUtils.equals treats two nulls as equal, so a null cid still matches while no
        // category is selected.
        if (TextUtils.equals(cid, currentCid)) {
            runWhenReady(new CategoryRefreshRunnable(this, categories, cid));
        }
    }

    void loadCategoryProducts(ProductCategory category) {
        // There are three load paths: the root loads every root category of the shop, a user
        // collection loads by shop only, and any other category loads by shop and cid. Each path
        // first shows the loading view.
        if (CategoryTree.isRoot(category)) {
            loadShopCategories(getQuery());
        } else if (category.getIsUserCollect()) {
            loadCollectedCategory(category.getShopId());
        } else {
            loadShopCategory(category.getShopId(), category.getCid());
        }
    }

    private void loadShopCategories(String shopId) {
        showLoadingView();
        subscribe(new ProductApi().getRootCategories(shopId), new RootCategoryCallback(this, getActivity()));
    }

    private void loadCollectedCategory(String shopId) {
        showLoadingView();
        subscribe(new ProductApi().getCategoryDetail(shopId), new UserCollectionCallback(this, getActivity()));
    }

    private void loadShopCategory(String shopId, String cid) {
        showLoadingView();
        subscribe(new ProductApi().getCategoriesByName(shopId, cid), new NamedCategoryCallback(this, getActivity(), cid));
    }

    private static String getCidOrNull(ProductCategory category) {
        return category == null ? null : category.getCid();
    }

    private void sortProducts(Comparator<Product> comparator) {
        // This expects subCategories to hold at least one entry; only the products of the first
        // entry are sorted, and on a copy.
        loadSortedProducts(new ArrayList<Product>(subCategories[0].getProducts()), comparator);
    }

    private void loadSortedProducts(List<Product> products, Comparator<Product> comparator) {
        showLoadingView();
        // Cancelling first keeps an older, slower sort from delivering after this one.
        cancelSubscription();
        // sort off the main thread, deliver the result on the main thread
        subscription = rx.Observable.from(products)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .toSortedList(new ProductComparatorFunc(this, comparator))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CategoryProductsAction(this));
    }

    private void updateTitleBar() {
        getTitleBar().setTitle(getShop().getName())
                .setRightButton(R.drawable.btn_titlebar_search_selector, searchAction)
                .setLeftButton(level > 0 ? R.drawable.btn_backtohome_selector : 0, backHomeAction);
    }

    public void scrollToPendingCategory() {
        if (pendingCategory != null) {
            scrollToCategory(pendingCategory);
            pendingCategory = null;
        }
    }

    private void updateFooterVisibility() {
        // Follows isHeaderEnabled: the footer is visible with no current category or one of type
        // 0, and gone otherwise.
        footerView.setVisibility(isHeaderEnabled() ? View.VISIBLE : View.GONE);
    }

    private String getLevelText() {
        return Integer.toString(level);
    }

    private void cancelSubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    protected boolean isHeaderEnabled() {
        return currentCategory == null || currentCategory.getType() == 0;
    }

    @Override
    protected void onReachBottom() {
        super.onReachBottom();
        AppEventTracker.logScrollThroughPage(getActivity(), getTitle());
    }

    @Override
    protected void onAllCategoryClicked() {
        // A user collection is not passed as the top category; the drawer receives null instead.
        ProductCategory topCategory = getTopLevelCategory(currentCategory);
        if (topCategory != null && topCategory.getIsUserCollect()) {
            topCategory = null;
        }
        getComponent().getBus().post(new CategoryDrawerEntry(ShopCategoryStore.getInstance().getSecondaryList(getQuery()), topCategory));
    }

    @Override
    protected void onCategoryClicked(ProductCategory category) {
        // Both stats events are logged before the base class opens the category.
        ShoppingStatsUtils.clickShelf(getActivity(), getQuery(), level, category.getName());
        ShoppingStatsUtils.clickMore(getActivity(), category.getName(), category.getCid());
        super.onCategoryClicked(category);
    }

    private void addLeafFooter(LayoutInflater inflater, ListView listView) {
        footerView = inflater.inflate(R.layout.category_leaf_footer, listView, false);
        // The footer is wrapped, so updateFooterVisibility can hide the inner view while the list
        // keeps the same footer entry.
        ViewGroup footerWrapper = new LinearLayout(getActivity());
        footerWrapper.addView(footerView);
        listView.addFooterView(footerWrapper);

        footerView.findViewById(R.id.btn_add).setOnClickListener(new LoginOrProductClickListener(this));
    }

    @Override
    protected void onListViewCreated(LayoutInflater inflater, ListView listView) {
        super.onListViewCreated(inflater, listView);
        addLeafFooter(inflater, listView);
    }

    @Override
    protected void onProductTapped(final ProductViewHolder holder) {
        // When no category is current, the product opens with a null cid and the current level.
        String cid = currentCategory == null ? null : currentCategory.getCid();
        openProductFromTile(holder.product, holder.view, cid, level);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final ProductCategory category = categoryArg.readFromBundle(getArguments());
        // A category argument takes precedence; its shop ID is used, and the shop ID argument is
        // read only when there is no category.
        String shopId = category != null ? category.getShopId() : shopIdArg.readFromBundle(getArguments());
        // loadShop must come first, since selectCategory reads getShop and getQuery.
        loadShop(shopId, savedInstanceState);
        loadCategory(shopId, category);
    }

    public void loadCategory(String shopId, ProductCategory category) {
        // When categoryTree is already present, the category is selected at once; otherwise the
        // tree is fetched and the callback is given the shop ID and the requested category.
        if (categoryTree != null) {
            selectCategory(category);
        } else {
            subscribe(new ProductApi().getProductCategories(shopId), new CategoryCacheCallback(this, getActivity(), shopId, category));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.category_content_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The sort pipeline is dropped so it cannot deliver to views that no longer exist.
        cancelSubscription();
    }

    void handleSortOption(int key) {
        // Key 0 restores the unsorted modules from subCategories and scrolls to the top. Keys 1 to
        // 4 sort by price or by order, descending or ascending. Any other key is ignored.
        switch (key) {
            // back to the unsorted list
            case 0:
                cancelSubscription();
                replaceProducts(CategoryModule.createModules(subCategories));
                scrollToItem(0);
                lockNaviBarAutoShow();
                break;
            case 1:
                sortProducts(ShopComparators.byPriceDesc);
                break;
            case 2:
                sortProducts(ShopComparators.byPrice);
                break;
            case 3:
                sortProducts(ShopComparators.byOrderDesc);
                break;
            case 4:
                sortProducts(ShopComparators.byOrder);
                break;
            default:
                break;
        }
    }

    private void selectCategory(ProductCategory category) {
        category = resolveCategory(category);
        this.currentCategory = category;
        this.currentCid = getCidOrNull(currentCategory);
        // The level is taken from the resolved category. A merged child at depth 2 is shown
        // through its parent, so level becomes the parent's depth.
        this.level = getCategoryDepth(category);
        if (category != null) {
            showCategory(category, cache.get(getQuery(), getCidOrNull(category)));
        }
        // The title bar is updated even when no category could be resolved.
        updateTitleBar();
    }

    private ProductCategory resolveCategory(ProductCategory category) {
        if (category == null) {
            category = getRootCategory();
        }
        int level = getCategoryDepth(category);
        // categories at the shop's merge level are shown inside their parent
        if (level > 0 && getShop().getMergeType() == level) {
            pendingCategory = category;
            category = getParentCategory(category);
        }
        return category;
    }

    public static CategoryContentFragment newInstanceForShop(String shopId) {
        CategoryContentFragment fragment = new CategoryContentFragment();
        Bundle args = new Bundle();
        shopIdArg.writeToBundle(args, shopId);
        fragment.setArguments(args);
        return fragment;
    }

    public static CategoryContentFragment newInstanceForCategory(ProductCategory category) {
        CategoryContentFragment fragment = new CategoryContentFragment();
        Bundle args = new Bundle();
        // The factory stores the whole category, so onActivityCreated can take the shop ID from it
        // without a separate argument.
        categoryArg.writeToBundle(args, category);
        fragment.setArguments(args);
        return fragment;
    }
}
