/*
 * A horizontal strip with one tab per product category. When a tab changes, the strip passes that
 * tab's category to an optional callback. bindCategories stores the list and rebuilds every tab,
 * colored with mColor, then selects the first tab. setSelection scrolls to a tab, moves the
 * selected state from the old tab to the new one, and records the new one in selectedIndex.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.BindColor;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.List;

/**
 * 分类列表页面分类头顶Strip.
 */
public class CategoriesSlidingTabStrip extends HorizontalTabStrip {

    @BindColor(R.color.font_color_brand)
    int mColor;

    private List<ProductCategory> categories;
    /**
     * A value of -1 means no tab is selected; it is reset to -1 on every rebuild.
     */
    private int selectedIndex = -1;

    private SlidingTabCallback callback;

    public interface SlidingTabCallback {
        void onSlidingTabSelected(ProductCategory category);
    }

    public CategoriesSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this);

        final int padding = getResources().getDimensionPixelSize(R.dimen.margin_small);
        // Only the left and right sides of the first child get the small margin; top and bottom
        // are set to zero.
        View tabs = getChildAt(0);
        tabs.setPadding(padding, 0, padding, 0);
    }

    private View createTab(String name, int color) {
        CategoriesSlidingTab tab = new CategoriesSlidingTab(getContext());
        tab.setText(name);
        tab.setColor(color);
        return tab;
    }

    private void refreshTabs() {
        // The reset comes before the rebuild. Without it, a previous selection at index 0 would
        // make the setSelection(0) below return early, and the new first tab would not be
        // selected.
        selectedIndex = -1;
        removeAllTabs();

        final List<ProductCategory> categories = this.categories;
        // A null category list produces an empty strip with no selection.
        final int size = categories != null ? categories.size() : 0;
        for (int i = 0; i < size; i++) {
            // Tab i is built from categories[i], so tab positions match list indices in
            // onTabChanged.
            View tab = createTab(categories.get(i).getName(), mColor);
            addTab(i, tab);
        }
        if (size > 0) {
            setSelection(0);
        }
    }

    @Override
    protected void onTabChanged(int position) {
        if (callback != null) {
            // The position is used directly as an index into categories; this matches because tab
            // i was built from category i.
            callback.onSlidingTabSelected(categories.get(position));
        }
    }

    public void bindCategories(List<ProductCategory> categories) {
        this.categories = categories;
        refreshTabs();
    }

    public List<ProductCategory> getCategories() {
        return categories;
    }

    public void setCallback(SlidingTabCallback callback) {
        this.callback = callback;
    }

    /**
     * The color is read only when tabs are created, so existing tabs keep their old color until
     * the next bindCategories.
     */
    public void setColor(int color) {
        this.mColor = color;
    }

    public void setSelection(int position) {
        // Positions out of range and the tab that is already selected are ignored. For example,
        // with 3 tabs, setSelection(3) or setSelection(-1) does nothing.
        if (position < 0 || position >= getTabCount() || selectedIndex == position) {
            return;
        }

        scrollToTab(position, 0);

        // When the previous index is -1, there is no earlier tab to deselect.
        if (selectedIndex != -1) {
            View tab = getTabView(selectedIndex);
            if (tab != null) {
                tab.setSelected(false);
            }
        }

        View tab = getTabView(position);
        if (tab != null) {
            tab.setSelected(true);
        }

        selectedIndex = position;
    }
}
