/*
 * Category content list topped by a sliding tab strip that follows the list. The first visible
 * CategoryModule row selects a tab, and scrollToCategory moves the list to a category's row.
 * loadShop fetches the current shop's CategoryTree from ShopCategoryStore, which backs every
 * category helper here. Each helper returns null, -1 or 0 while no tree is loaded. Subclasses fill
 * the strip through setTabs or setBrandTabs and can react to list jumps through onTabChanged.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.BindDimen;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.customer.android.ui.products.view.SlidingTabStrip;
import com.prilerio.xmlife.customer.android.ui.products.view.TabStripCallback;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.List;

public class TabStripCategoryFragment extends BaseCategoryContentFragment {

    @Bind(R.id.tab_container)
    ViewGroup mTabContainer;

    @Bind(R.id.sliding_tab_strip)
    SlidingTabStrip mSlidingTabStrip;

    @BindDimen(R.dimen.bar_height)
    int mNaviBarHeight;

    /**
     * Created with the fragment and attached to the strip in onViewCreated.
     */
    private TabStripCallback tabStripCallback = new TabClickListener(this);

    protected CategoryTree categoryTree;

    /**
     * List header rows are subtracted so the position indexes the adapter; with one header and
     * firstVisibleItem 3, adapter item 2 is checked. The tab index is the category's position
     * among its siblings, so it matches only when the tabs list that same sibling order.
     */
    @Override
    protected void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        int headerCount = getListView().getListView().getHeaderViewsCount();
        int position = firstVisibleItem - headerCount;
        if (position >= 0 && position < getAdapter().getCount()
                && getAdapter().getItem(position) instanceof CategoryModule) {
            // Only category module rows select a tab.
            CategoryModule item = (CategoryModule) getAdapter().getItem(position);
            int tabIndex = getCategoryIndex(item.getCategory());
            if (tabIndex != -1) {
                mSlidingTabStrip.setSelection(tabIndex);
            }
        }
    }

    @Override
    public void loadShop(String shopId, Bundle savedState) {
        super.loadShop(shopId, savedState);
        categoryTree = ShopCategoryStore.getInstance().getPrimaryList(getQuery());
    }

    /**
     * The adapter is set even for null categories, and null also hides the strip.
     */
    protected final void setTabs(List<ProductCategory> categories, int color) {
        mSlidingTabStrip.setColor(color);
        mSlidingTabStrip.setAdapter(new TabAdapter(this, categories));
        boolean show = categories != null;
        mSlidingTabStrip.setVisibility(show ? View.VISIBLE : View.GONE);
        scrollToSelectedTab();
    }

    /**
     * Posts through MarginAdjustRunnable with no follow-up runnable.
     */
    protected void scrollToSelectedTab() {
        postAfterLayout(null);
    }

    protected ProductCategory getRootCategory() {
        return categoryTree != null ? categoryTree.getRoot() : null;
    }

    protected void onTabChanged(int position) {
    }

    protected void postAfterLayout(Runnable runnable) {
        mSlidingTabStrip.post(new MarginAdjustRunnable(this, runnable));
    }

    protected final void setBrandTabs(List<ProductCategory> categories) {
        int color = getResources().getColor(R.color.font_color_brand);
        setTabs(categories, color);
    }

    /**
     * Acts only while the list is idle, so calls during a scroll or fling are ignored.
     * onTabChanged receives the list position, which includes header rows.
     */
    protected void scrollToCategory(ProductCategory category) {
        if (getScrollState() == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            int index = findCategoryPosition(category);
            if (index != -1) {
                ListView listView = getListView().getListView();
                int headerCount = listView.getHeaderViewsCount();
                listView.setSelectionFromTop(headerCount + index, -1);
                onTabChanged(headerCount + index);
            }
        }
    }

    /**
     * Linear search that returns the first CategoryModule row with the same cid; category must be
     * non-null.
     */
    protected int findCategoryPosition(ProductCategory category) {
        for (int i = 0; i < getAdapter().getCount(); i++) {
            ColumnLayoutDto item = getAdapter().getItem(i);
            if (item instanceof CategoryModule && TextUtils.equals(((CategoryModule) item).getCategory().getCid(), category.getCid())) {
                return i;
            }
        }
        return -1;
    }

    protected int getCategoryIndex(ProductCategory category) {
        return categoryTree != null ? categoryTree.indexInParent(category) : -1;
    }

    protected ProductCategory getParentCategory(ProductCategory category) {
        return categoryTree != null ? categoryTree.getParent(category) : null;
    }

    protected List<ProductCategory> getSubcategories(ProductCategory category) {
        return categoryTree != null ? categoryTree.getSubcategories(category) : null;
    }

    protected ProductCategory getTopLevelCategory(ProductCategory category) {
        return categoryTree != null ? categoryTree.getTopLevelCategory(category) : null;
    }

    /**
     * Returns 0 with no tree, the same value the root has.
     */
    protected int getCategoryDepth(ProductCategory category) {
        return categoryTree != null ? categoryTree.getDepth(category) : 0;
    }

    /**
     * The strip stays hidden until setTabs shows it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mSlidingTabStrip.setVisibility(View.GONE);
        mSlidingTabStrip.setCallback(tabStripCallback);
        mSlidingTabStrip.setTabTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }
}
