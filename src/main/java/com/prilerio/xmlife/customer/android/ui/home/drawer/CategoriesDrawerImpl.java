/*
 * Runs the category drawer: it opens when a CategoryDrawerEntry arrives on the bus, loads that
 * entry's top-level categories into the bound list and checks one, and closes on the close button
 * or on a CategoryResetEvent. The drawer looks up its HomeDrawerLayout parent and registers on the
 * bus only while attached to a window, so open, close and isOpen need the view to be attached
 * first. The checked row is handed on through the list's setChecked, which posts a CategoryHolder
 * for the content list.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.customer.android.ui.products.CategoryTree;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.dto.shop.Shop;

/**
 * A drawer view showing the top-level category list of a shop.
 *
 */
public class CategoriesDrawerImpl extends RelativeLayout implements CategoriesDrawer {

    @Bind(R.id.category_group_list)
    CategoryDrawerView categoryGroupsList;


    private com.squareup.otto.Bus bus;
    private CategoryTree categoryHierarchy = null;
    private HomeDrawerLayout drawerLayout;

    public CategoriesDrawerImpl(Context context, AttributeSet attrs){
        super(context, attrs);
        inflate(context, R.layout.category_drawer, this);
        ButterKnife.bind(this);
        bus = ComponentLocator.getActivityComponent(context).getBus();
    }

    private void updateCategories(CategoryTree newCategoryHierarchy, ProductCategory category) {
        // Compared by identity, so reopening with the same tree object keeps the loaded list and
        // only changes the check.
        if (newCategoryHierarchy != this.categoryHierarchy) {
            this.categoryHierarchy = newCategoryHierarchy;
            categoryGroupsList.setCategories(categoryHierarchy.getTopLevelCategories());
        }

        // With no top-level categories the index stays -1, which tells the list to post an empty
        // selection.
        int checkedIndex = -1;
        if (categoryHierarchy.getTopLevelCategories().size() > 0) {
            if (category == null) {
                category = categoryHierarchy.getTopLevelCategories().get(0);
            }

            // check the category in the top-level list if exists or check the first one
            checkedIndex = categoryHierarchy.indexInParent(category);
            // A category not found among the top-level ones falls back to the first row, index 0.
            if (checkedIndex < 0) {
                checkedIndex = 0;
            }
        }
        categoryGroupsList.setChecked(checkedIndex);
    }

    @Override
    public void close() {
        drawerLayout.closeDrawer(this);
    }

    @Override
    public boolean isOpen() {
        return drawerLayout.isDrawerOpen(this);
    }

    public void open() {
        drawerLayout.openDrawer(this);
    }

    @Override
    public CategoryTree getCategoryHierarchy() {
        return categoryHierarchy;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The parent must be a HomeDrawerLayout; this cast runs again on each attach.
        drawerLayout = (HomeDrawerLayout) getParent();
        bus.register(this);
    }

    @OnClick(R.id.close_panel_btn)
    void onCloseDrawer() {
        close();
    }

    @com.squareup.otto.Subscribe
    public void onCloseDrawer(CategoryResetEvent event) {
        close();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        bus.unregister(this);
    }

    @com.squareup.otto.Subscribe
    public void onOpenDrawer(CategoryDrawerEntry categoryDrawerEntry) {
        open();

        updateCategories(categoryDrawerEntry.getCategoryHierarchy(), categoryDrawerEntry.getCategory());

        Shop shop = categoryDrawerEntry.getCategoryHierarchy().getShop();
        ProductCategory category = categoryDrawerEntry.getCategory();
        // A null category is reported with an empty id string.
        ShoppingStatsUtils.checkAllShelves(shop.getShopId(), shop.getName(),
                category != null ? category.getCid() : "", "");
    }
}
