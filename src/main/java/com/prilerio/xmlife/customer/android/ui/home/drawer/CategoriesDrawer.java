package com.prilerio.xmlife.customer.android.ui.home.drawer;

import com.prilerio.xmlife.customer.android.ui.products.CategoryTree;

/**
 * HomeDrawerLayout draws its scrim only behind children that implement this.
 */
public interface CategoriesDrawer {
    /**
     * Close the drawer
     */
    void close();

    /**
     * Check if the drawer is open
     * @return if the drawer is open
     */
    boolean isOpen();

    /**
     * Category hierarchy currently shown in the drawer
     * @return the category hierarchy
     */
    CategoryTree getCategoryHierarchy();
}
