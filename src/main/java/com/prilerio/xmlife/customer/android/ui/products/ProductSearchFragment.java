/*
 * Drives a product search screen for one shop: typed text passes through a debounced Rx pipeline
 * that feeds suggestions, and a committed keyword (typed, picked from a suggestion or hot tag, or
 * passed in the arguments) is saved to per-shop-type history and queried in pages of 51.
 * ShopArrayCallback receives each page with its offset, and showProducts replaces or appends list
 * modules; once no further page is expected it attaches a footer and asks how many matches other
 * shops hold. History comes from loader 1, and hot words are requested once history has loaded.
 * The fields searchKey, categoryId, sortField, sortOrder and pageOffset are shared state that
 * every reload reads, so they must be set before loadProducts runs.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.customer.android.ui.basic.flowlayout.FlowLayout;
import com.prilerio.xmlife.customer.android.ui.basic.linearlistview.LinearListView;
import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleType;
import com.prilerio.xmlife.customer.android.ui.products.bundle.SkuSelection;
import com.prilerio.xmlife.customer.android.ui.products.option.SortOptionsBar;
import com.prilerio.xmlife.customer.android.ui.products.view.style.ProductStyle;
import com.prilerio.xmlife.customer.android.utils.StringUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.StatsEvent;
import com.prilerio.xmlife.dto.search.CategorySearch;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * ProductSearchFragment class
 * 搜索商品界面
 */
@StatsEvent(eventName = "ProductSearchPage")
public class ProductSearchFragment extends BaseCategoryContentFragment implements android.support.v4.app.LoaderManager.LoaderCallbacks<List<String>>, View.OnClickListener, TextView.OnEditorActionListener {
    //输入法管理
    private InputMethodManager inputMethodManager;
    //搜索输入框
    EditText searchEditText;
    //搜索输入框的最大长度
    private int maxLength = 20;
    //是否已向结果列表添加其它商家的footer
    private boolean otherShopsFooterAttached = false;
    //搜索记录
    private ListView historyListView;
    //搜索建议
    private ListView suggestionsListView;
    //搜索建议的adapter
    private InflatingAdapter suggestionsAdapter;
    //搜索记录的adapter
    private InflatingAdapter historyAdapter;
    //搜索记录的footer
    private View historyFooter;
    //清除输入文字的按钮
    private View clearButton;
    /**
     * Committed keyword, trimmed, set only by saveKeyword; loadProducts, loadOtherShops and the
     * other-shop and tell-us listeners read this, not the live text of searchEditText.
     */
    String searchKey = null;
    //搜索文字输入框长度是否超过限制
    private boolean lengthTrimmed = true;
    //为false时忽略下一次输入变化
    private boolean acceptNextChange = true;
    //搜索的订阅
    private rx.Subscription searchSubscription;
    //热点提示
    private FlowLayout hotSearchFlowLayout;
    private TextView historyTitle;
    //热点提示容器
    private View hotSearchLayout;
    /**
     * Last list passed to showHotWords; while it is non-empty, onLoadFinished skips requesting hot
     * words again.
     */
    private List<String> hotWords;

    //搜索其他商品的view
    private View otherShopsView;
    //无搜索结果的图标
    private ImageView noResultIcon;
    //没有想要的商品时的提示文字
    private TextView noWantText;
    //其它的商家layout，有其它商家的结果时显示
    private View otherShopsLayout;
    //其它的商铺列表
    private InflatingAdapter otherShopsAdapter;
    //点击列表时收起键盘
    private View.OnTouchListener touchListener = new SearchTouchListener(this);

    //排序设置
    private String sortField;
    /**
     * Category of the last committed search: taken from a chosen suggestion, null when committed
     * through search or submitSearch; sent with every page request.
     */
    private String categoryId = null;

    //当前加载的偏移量
    private int pageOffset = 0;
    //排序的顺序
    private String sortOrder;
    private ViewStub sortOptionsStub;
    // 排序栏
    private SortOptionsBar sortOptionsBar;
    /**
     * Shop id from the arguments; TellUsClickListener passes it on together with searchKey.
     */
    String shopId;

    /**
     * The debounce runs on the computation scheduler, so observeOn moves the filter and the final
     * callback back to the main thread, where Android views may be touched.
     */
    private void observeSearchInput(final EditText searchInput) {
        // Text changes flow through CharSequenceTrimmer, KeywordConsumer, a 400 ms step and
        // KeywordValidityFilter before SearchSubmitCallback. The subscription is kept so onDestroy
        // can call unsubscribe() on it.
        searchSubscription = com.jakewharton.rxbinding.widget.RxTextView.textChanges(searchInput)
                .map(new CharSequenceTrimmer(this))
                .doOnNext(new KeywordConsumer(this))
                .debounce(400L, TimeUnit.MILLISECONDS, rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new KeywordValidityFilter(this))
                .subscribe(new SearchSubmitCallback(this));
    }

    /**
     * A null suggestion is ignored; otherwise its keyword and category are committed as a search.
     */
    void onSuggestionSelected(final CategorySearch suggestion) {
        if (suggestion != null) {
            applySearchKeyword(suggestion.getKeyword(), suggestion.getCategoryId());
        }
    }

    /**
     * Drops a response whose keyword no longer equals the current input, so a slow reply for an
     * older keyword can't replace newer suggestions; a null or empty list leaves the list cleared.
     */
    void updateSuggestions(String keyword, List<CategorySearch> suggestions) {
        if (TextUtils.equals(keyword, searchEditText.getText().toString())) {
            suggestionsAdapter.clear();
            if (suggestions != null && !suggestions.isEmpty()) {
                suggestionsAdapter.addItems(suggestions);
            }
            suggestionsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows the other-shops block only for a non-empty map and switches the prompt text to match;
     * the rows are rebuilt from scratch each time, so repeated calls don't duplicate them.
     */
    void updateOtherShops(Map<String, Long> shopProducts) {
        boolean hasShops = shopProducts != null && !shopProducts.isEmpty();
        otherShopsLayout.setVisibility(hasShops ? View.VISIBLE : View.GONE);
        noWantText.setText(hasShops ? R.string.product_search_no_want_to_other_shops : R.string.product_search_no_want);
        otherShopsAdapter.clear();
        otherShopsAdapter.addItems(buildOtherShopItems(shopProducts));
        otherShopsAdapter.notifyDataSetChanged();
    }

    /**
     * The sort bar shows only when there are results and ShopCategoryUtils.isSpecialCategory
     * accepts the current shop; otherwise a bar that was already inflated is hidden.
     */
    private void updateSortBar(boolean empty) {
        if (empty || !ShopCategoryUtils.isSpecialCategory(getShop())) {
            hideSortBar();
        } else {
            showSortBar();
        }
    }

    /**
     * loadIndex 0 replaces the list through replaceProducts; any other value appends. A null or empty
     * batch adds nothing and skips the end-of-results steps.
     */
    void showProducts(Product[] products, int loadIndex) {
        if (products != null && products.length != 0) {
            ProductCategory category = new ProductCategory();
            category.setProducts(new ArrayList<Product>(Arrays.asList(products)));
            if (loadIndex == 0) {
                replaceProducts(CategoryModule.createModules(category, ModuleType.CATEGORY, ProductStyle.NORMAL));
            } else {
                appendProducts(CategoryModule.createModules(category, ModuleType.CATEGORY, ProductStyle.NORMAL));
            }
            // Ends the pull-to-refresh state; this is reached only for a non-empty batch.
            getListView().onRefreshComplete();

            // shouldLoadMore also sets the refresh mode; when it returns false this was the last
            // page, so the footer, icon and cross-shop count request follow. Example: 51 products
            // at offset 153 keep paging, 30 products at offset 51 end it.
            if (!shouldLoadMore(products, loadIndex)) {
                showOtherShopsFooter();
                updateNoResultIcon(products, loadIndex);
                loadOtherShops();
            }
        }

        // Only a first page decides the sort bar, and it looks at the adapter's content rather
        // than this batch, so an empty first page hides it.
        if (loadIndex == 0) {
            updateSortBar(getAdapter().isEmpty());
        }

    }

    /**
     * 是否是空搜索结果
     */
    private boolean isEmptyResult(Product[] products, int offset) {
        // Only the first page (offset 0) can count as empty; a null array is treated like a
        // zero-length one.
        return offset == 0 && (products == null || products.length == 0);
    }

    /**
     * 更新空搜索结果
     */
    private void updateNoResultIcon(Product[] products, int offset) {
        noResultIcon.setVisibility(isEmptyResult(products, offset) ? View.VISIBLE : View.GONE);
    }

    void showHotWords(List<String> hotWords) {
        this.hotWords = hotWords;
        if (hotWords != null && !hotWords.isEmpty()) {
            hotSearchFlowLayout.removeAllViews();
            hotSearchLayout.setVisibility(View.VISIBLE);
            for (String item : hotWords) {
                TextView textView = new TextView(getActivity());
                textView.setGravity(Gravity.CENTER);
                textView.setId(R.id.search_hot_tag);
                textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.margin_medium), getResources().getDimensionPixelOffset(R.dimen.margin_small),
                        getResources().getDimensionPixelOffset(R.dimen.margin_medium), getResources().getDimensionPixelOffset(R.dimen.margin_small));
                textView.setMinWidth(getResources().getDimensionPixelOffset(R.dimen.product_search_hot_tag_min_width));
                textView.setBackgroundResource(R.drawable.bg_common_rectangle_white);
                textView.setText(item);
                textView.setOnClickListener(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                hotSearchFlowLayout.addView(textView, layoutParams);
            }
        }
    }

    /**
     * setSearchTextLimited writes the keyword into the box and suppresses the next pipeline pass
     * before searchKeyword reads the box back, so the committed keyword is the possibly truncated
     * text, not the raw argument.
     */
    private void applySearchKeyword(String keyword, String categoryId) {
        this.setSearchTextLimited(keyword);
        searchKeyword(categoryId);
    }
    
    /**
     * pageOffset is updated before the request is made, so loadNextPage builds on the last
     * requested offset even if that request fails. Each request asks for 51 products; the mapping
     * step runs on the io scheduler, and the callback receives the offset.
     */
    private void loadProducts(final int offset) {
        pageOffset = offset;
        subscribe(new ProductApi()
                .queryProducts(getQuery(), searchKey, categoryId, offset, 51, sortField, sortOrder)
                .observeOn(rx.schedulers.Schedulers.io())
                .map(new ShopArrayMapper(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()),
                new ShopArrayCallback(this, getActivity(), offset));
    }

    /**
     * Pull-up passes 51, so pages start at 0, 51, 102, 153 and 204.
     */
    private void loadNextPage(int offset) {
        loadProducts(pageOffset + offset);
    }

    /**
     * Maps a sort bar option to the field and order sent with each query: 0 clears both, 1 and 2
     * sort by price descending and ascending, 3 and 4 by sold_count; any other value leaves the
     * previous sort unchanged.
     */
    private void setSortOption(int option) {
        switch (option) {
            case 0:
                sortField = null;
                sortOrder = null;
                break;
            case 1:
                sortField = "price";
                sortOrder = "desc";
                break;
            case 2:
                sortField = "price";
                sortOrder = "asc";
                break;
            case 3:
                sortField = "sold_count";
                sortOrder = "desc";
                break;
            case 4:
                sortField = "sold_count";
                sortOrder = "asc";
                break;
            default:
                break;
        }

    }

    /**
     * Empty text never searches. A non-empty change right after setSearchTextLimited is rejected
     * once and acceptNextChange flips back to true. An empty change leaves the flag as it is, so
     * the skip waits for the next non-empty text.
     */
    final Boolean shouldSearchKeyword(final String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return false;
        }
        if (!acceptNextChange) {
            acceptNextChange = true;
            return false;
        }
        return true;
    }

    /**
     * Empties stale suggestions, then shows history with no clear button for empty input, or
     * suggestions and the clear button otherwise. setFilters replaces every existing filter with
     * the single LengthFilter sized by limitLength.
     */
    final void onKeywordChanged(final String keyword) {
        showSuggestions();
        suggestionsAdapter.clear();
        suggestionsAdapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(keyword)) {
            historyListView.setVisibility(View.VISIBLE);
            suggestionsListView.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
        } else {
            historyListView.setVisibility(View.GONE);
            suggestionsListView.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
        }

        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter.LengthFilter(limitLength(keyword));
        searchEditText.setFilters(inputFilters);

    }

    /**
     * Returns the character cap for the input. At or above maxLength width units the cap is the
     * character count of the text truncated to maxLength; below that it is maxLength characters.
     * The first time the width exceeds maxLength the box is rewritten with the truncated text and
     * lengthTrimmed is cleared; the next call sets it back, so the text change from that rewrite
     * doesn't truncate again.
     */
    private int limitLength(String keyword) {
        int actualLength = StringUtils.truncateByWidth(keyword, maxLength).length();
        int currentLength = StringUtils.cjkAwareLength(keyword);
        int limitLength = currentLength > maxLength ? actualLength : maxLength;
        if (currentLength == maxLength) {
            limitLength = actualLength;
        }
        if (currentLength > maxLength && lengthTrimmed) {
            lengthTrimmed = false;
            searchEditText.setText(StringUtils.truncateByWidth(keyword, maxLength));
            searchEditText.setSelection(searchEditText.getText().toString().length());
        } else if (!lengthTrimmed) {
            lengthTrimmed = true;
        }
        return limitLength;
    }

    /**
     * acceptNextChange is cleared before setText so the resulting text change doesn't start a
     * second search; text wider than maxLength is truncated, and the cursor moves to the end
     * either way.
     */
    private void setSearchTextLimited(String query) {
        acceptNextChange = false;
        if (StringUtils.cjkAwareLength(query) > maxLength) {
            searchEditText.setText(StringUtils.truncateByWidth(query, maxLength));
            searchEditText.setSelection(searchEditText.getText().toString().length());
        } else {
            searchEditText.setText(query);
            searchEditText.setSelection(searchEditText.getText().toString().length());
        }
    }

    /**
     * Commits the box's trimmed text, not the value typed or passed in, together with its
     * category.
     */
    private void saveKeyword(String categoryId) {
        searchKey = searchEditText.getText().toString().trim();
        this.categoryId = categoryId;
    }

    /**
     * Whitespace-only input is still saved, as an empty searchKey, but nothing is recorded or
     * loaded.
     */
    private void searchKeyword(String categoryId) {
        saveKeyword(categoryId);
        if (!TextUtils.isEmpty(searchKey)) {
            recordSearchHistory();
            refreshResults();
        }
    }

    /**
     * Commits a search with no category.
     */
    final void search(String query) {
        applySearchKeyword(query, null);
    }

    private boolean hasHotWords() {
        return hotWords != null && !hotWords.isEmpty();
    }

    private void recordSearchHistory() {
        // History is kept per shop type and needs a current shop. The loader restart refreshes the
        // shown list.
        getComponent().getApp().getUserComponent().getSearchHistoryRepository().saveSearch(searchKey, getShop().getType());
        restartHistoryLoader();
    }

    /**
     * Empties the shown list before deleting stored history for the current shop type; the history
     * loader is not restarted here.
     */
    private void clearSearchHistory() {
        hideHistoryFooter();
        getComponent().getApp().getUserComponent().getSearchHistoryRepository().deleteSearch(getShop().getType());
    }

    /**
     * Does nothing before onLoadFinished has created historyAdapter.
     */
    private void hideHistoryFooter() {
        if (historyAdapter != null) {
            if (historyFooter != null && historyListView.getFooterViewsCount() > 0) {
                historyListView.removeFooterView(historyFooter);
            }
            historyTitle.setVisibility(View.GONE);
            historyAdapter.clear();
            historyAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows the keyboard for whichever view has focus in the activity; onViewCreated has already
     * requested focus for the search box.
     */
    private void showKeyboard() {
        inputMethodManager.showSoftInput(getActivity().getCurrentFocus(), 0);
    }

    private void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    private void submitSearch() {
        searchKeyword(null);
    }

    /**
     * Every new search or sort starts from an empty list at offset 0; without a current shop only
     * a toast is shown.
     */
    private void refreshResults() {
        resetSearchState();

        if (getShop() == null) {
            showToast(getString(R.string.search_no_area_info));
        } else {
            showLoading();
            loadProducts(0);
        }
    }

    private void resetSearchState() {
        hideKeyboard();
        hideSuggestions();
        clearResults();
    }

    /**
     * Removes the other-shops footer and resets its flag so the footer can be attached again when
     * the new search reaches its last page, then empties the list and scrolls to the top.
     */
    private void clearResults() {
        if (otherShopsFooterAttached) {
            getListView().getListView().removeFooterView(otherShopsView);
            otherShopsFooterAttached = false;
        }
        getAdapter().clear();
        getAdapter().notifyDataSetChanged();
        getListView().getListView().setSelection(0);
    }

    /**
     * The flag keeps addFooterView from adding the same view twice during one search.
     */
    private void showOtherShopsFooter() {
        if (!otherShopsFooterAttached) {
            getListView().getListView().addFooterView(otherShopsView);
            otherShopsFooterAttached = true;
        }
    }

    private void showSuggestions() {
        suggestionsListView.setVisibility(View.VISIBLE);
    }

    private void hideSuggestions() {
        suggestionsListView.setVisibility(View.GONE);
    }

    /**
     * Loader id 1 is shared by init, restart and destroy; each run gets a SearchHistoryLoader from
     * onCreateLoader.
     */
    private void initHistoryLoader() {
        getLoaderManager().initLoader(1, null, this);
    }

    private void restartHistoryLoader() {
        getLoaderManager().restartLoader(1, null, this);
    }

    private void destroyHistoryLoader() {
        getLoaderManager().destroyLoader(1);
    }

    /**
     * Needs a non-empty getQuery(); the reply reaches showHotWords through SearchHistoryCallback.
     */
    private void loadHotWords() {
        if (!TextUtils.isEmpty(getQuery())) {
            subscribe(new ProductApi().getTagNames(getQuery()), new SearchHistoryCallback(this, getActivity()));
        }
    }

    /**
     * Asks how many products matching searchKey each other shop has; the map comes back to
     * updateOtherShops.
     */
    private void loadOtherShops() {
        subscribe(new ProductApi()
                        .countProductsByIds(searchKey, collectOtherShopIds()),
                new OtherShopsCallback(this, getActivity()));
    }

    /**
     * Takes every shop in ShopCategoryStore except the one whose id equals getQuery(); a null or
     * empty store gives an empty list.
     */
    private List<String> collectOtherShopIds() {
        List<String> ids = new ArrayList<String>();
        final List<Shop> shops = ShopCategoryStore.getInstance().getCategories();
        if (shops != null && !shops.isEmpty()) {
            for (Shop shop : shops) {
                if (!TextUtils.equals(shop.getShopId(), getQuery())) {
                    ids.add(shop.getShopId());
                }
            }
        }
        return ids;
    }


    /**
     * Inflates the stub on first use only, since a ViewStub is replaced by its layout after
     * inflate, and afterwards just shows the cached bar.
     */
    private void showSortBar() {
        if (sortOptionsBar == null) {
            sortOptionsBar = inflateSortBar();
        } else {
            sortOptionsBar.setVisibility(View.VISIBLE);
        }
    }

    private SortOptionsBar inflateSortBar() {
        SortOptionsBar bar = (SortOptionsBar) sortOptionsStub.inflate();
        bar.setOnOptionCheckedListener(new SortOptionsListener(this));
        return bar;
    }

    private void hideSortBar() {
        if (sortOptionsBar != null) {
            sortOptionsBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the footer shown under search results and keeps its views in fields; the other-shops
     * block starts hidden until updateOtherShops gets a non-empty map.
     */
    private View createOtherShopsView(final LayoutInflater inflater, final ListView listView) {
        View view = inflater.inflate(R.layout.search_product_other_shops, listView, false);
        noResultIcon = (ImageView) view.findViewById(R.id.no_result_icon);
        noWantText = (TextView) view.findViewById(R.id.no_want_txt);
        otherShopsLayout = view.findViewById(R.id.other_shops_layout);
        otherShopsLayout.setVisibility(View.GONE);
        LinearListView otherShopListView = (LinearListView) view.findViewById(R.id.other_shops_listview);
        otherShopListView.setOnItemClickListener(new OtherShopItemClickListener(this));
        otherShopsAdapter = new InflatingAdapter(getActivity(), null, R.layout.search_product_other_shop_item);
        otherShopListView.setAdapter(otherShopsAdapter);
        view.findViewById(R.id.tips_tell_us).setOnClickListener(new TellUsClickListener(this));
        return view;
    }

    /**
     * Keeps only shops that ShopCategoryStore knows and whose count is above zero; each item
     * carries the shop and its count for one row. Example: {a: 3, b: 0} yields one item, for a, if
     * a is known.
     */
    private List<SkuSelection> buildOtherShopItems(Map<String, Long> shopProducts) {
        List<SkuSelection> items = new ArrayList<SkuSelection>();
        if (shopProducts != null && !shopProducts.isEmpty()) {
            for (Map.Entry<String, Long> item : shopProducts.entrySet()) {
                String id = item.getKey().toString();
                Long count = item.getValue();
                final Shop shop = ShopCategoryStore.getInstance().getCategory(id);
                if (shop != null && count > 0) {
                    SkuSelection quantityItem = new SkuSelection();
                    quantityItem.setSku(shop);
                    quantityItem.setSkuId(count.longValue());
                    items.add(quantityItem);
                }
            }
        }
        return items;
    }

    /**
     * A sort change always reloads from the first page.
     */
    void sortBy(int option) {
        setSortOption(option);
        refreshResults();
    }

    /**
     * Example: offset 153 with 51 products keeps PULL_FROM_END, while offset 204 disables it
     * whatever the count, so at most five pages load.
     */
    private boolean shouldLoadMore(Product[] products, int offset) {
        int length = products == null ? 0 : products.length;
        // Hide refresh view by setting mode to DISABLED 
        // when fewer than 51 products are returned or the offset limit is reached.
        boolean hasMore = offset < 204 && length >= 51;
        setRefreshMode(hasMore ? com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END : com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
        return hasMore;
    }

    /**
     * Stores the shop id always and the search key only when non-empty; restoreSearchKey later
     * reads the key back.
     */
    public static ProductSearchFragment newInstance(String shopId, String search) {
        ProductSearchFragment fragment = new ProductSearchFragment();
        Bundle data = new Bundle();
        data.putString("extra_key_shop_id", shopId);
        if (!TextUtils.isEmpty(search)) {
            data.putString("extra_key_search_key", search);
        }
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Runs a search for a keyword passed in through newInstance.
     */
    private void restoreSearchKey() {
        final String searchKey = getArguments().getString("extra_key_search_key");
        if (!TextUtils.isEmpty(searchKey)) {
            search(searchKey);
        }
    }

    @Override
    protected boolean hasFooter() {
        return false;
    }

    @Override
    public android.support.v4.content.Loader<List<String>> onCreateLoader(int id, Bundle arguments) {
        return new SearchHistoryLoader(this, getActivity());
    }

    @Override
    public void onLoaderReset(android.support.v4.content.Loader<List<String>> loader) {
    }

    @Override
    public void onLoadFinished(android.support.v4.content.Loader<List<String>> loader, final List<String> data) {
        // A new adapter is built on every load, and any existing footer is removed first, so the
        // footer appears at most once and only when there is history.
        historyAdapter = new InflatingAdapter(getActivity(), getHandler(), R.layout.shop_search_product_history_item);
        if (historyListView.getFooterViewsCount() > 0) {
            historyListView.removeFooterView(historyFooter);
        }

        if (data != null && data.size() > 0) {
            historyAdapter.addItems(data);
            historyListView.addFooterView(historyFooter);
            historyTitle.setVisibility(View.VISIBLE);
        } else {
            historyTitle.setVisibility(View.GONE);
        }

        historyListView.setAdapter(historyAdapter);
        // Hot words are fetched once; a non-empty cached list skips the request on later history
        // reloads.
        if (!hasHotWords()) {
            loadHotWords();
        }
    }

    @Override
    protected void onListViewCreated(LayoutInflater inflater, ListView listView) {
        super.onListViewCreated(inflater, listView);
        // The other-shops view is built here so it exists before any result page attaches it as a
        // footer.
        otherShopsView = createOtherShopsView(inflater, listView);
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // Requests the page after the last requested one.
        loadNextPage(51);
    }

    @Override
    protected Animation createEnterAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
    }

    @Override
    protected Animation createExitAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public boolean consumesBackPress() {
        hideKeyboard();
        // Hides the keyboard before the base class decides whether the back press is consumed.
        return super.consumesBackPress();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onViewCreated has set up the input, so a keyword from the arguments can
        // be searched at once.
        super.onActivityCreated(savedInstanceState);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboard();
        restoreSearchKey();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.search:
                submitSearch();
                break;
            case R.id.clear_txt_btn:
                searchEditText.getEditableText().clear();
                break;
            case R.id.search_history_clear_btn:
                clearSearchHistory();
                break;
            case R.id.search_hot_tag:
                // All hot tags share one id; the tag's trimmed text is searched and reported with
                // the shop name, which needs a current shop.
                if (v instanceof TextView) {
                    String keyword = ((TextView) v).getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        search(keyword);
                        ShoppingStatsUtils.clickHotKey(getActivity(), getQuery(), getShop().getName(), keyword);
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_product_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        // Stops the input pipeline and the history loader so neither calls into this fragment
        // after it is gone.
        super.onDestroy();
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        destroyHistoryLoader();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled and consumed; other actions return false
        // and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shopId = getArguments().getString("extra_key_shop_id");
        // loadShop runs before the getShop() calls below.
        loadShop(shopId, savedInstanceState);

        view.findViewById(R.id.back).setOnClickListener(this);

        searchEditText = (EditText) view.findViewById(R.id.search_view);
        searchEditText.setHint(getString(R.string.home_search_module_text, getShop().getName()));
        searchEditText.requestFocus();
        searchEditText.setOnEditorActionListener(this);

        view.findViewById(R.id.search).setOnClickListener(this);
        clearButton = view.findViewById(R.id.clear_txt_btn);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(this);

        suggestionsListView = (ListView) view.findViewById(R.id.suggestions_listview);
        suggestionsListView.setVisibility(View.GONE);
        suggestionsAdapter = new InflatingAdapter(getActivity(), getHandler(), R.layout.shop_search_product_suggestions_item);
        suggestionsListView.setAdapter(suggestionsAdapter);
        suggestionsListView.setOnItemClickListener(new SuggestionItemClickListener(this));
        suggestionsListView.setOnTouchListener(touchListener);

        View historyHeader = LayoutInflater.from(getActivity()).inflate(R.layout.search_product_history_header, historyListView);
        historyTitle = (TextView) historyHeader.findViewById(R.id.history_search_title);
        hotSearchLayout = historyHeader.findViewById(R.id.hot_search_layout);
        hotSearchLayout.setVisibility(View.GONE);
        hotSearchFlowLayout = (FlowLayout) historyHeader.findViewById(R.id.hot_search_flowlayout);
        historyFooter = LayoutInflater.from(getActivity()).inflate(R.layout.search_product_history_footer, historyListView);
        historyFooter.findViewById(R.id.search_history_clear_btn).setOnClickListener(this);
        historyListView = (ListView) view.findViewById(R.id.search_history_listview);
        historyListView.addHeaderView(historyHeader);
        historyListView.setVisibility(View.VISIBLE);
        historyListView.setOnItemClickListener(new SearchItemClickListener(this));
        historyListView.setOnTouchListener(touchListener);
        // The loader starts after historyListView, historyFooter and historyTitle are set, since
        // onLoadFinished uses all three.
        initHistoryLoader();
        observeSearchInput(searchEditText);

        sortOptionsStub = (ViewStub) view.findViewById(R.id.sort_options_bar_stub);
    }

}
