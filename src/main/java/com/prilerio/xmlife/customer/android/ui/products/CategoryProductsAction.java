/*
 * An Rx action that shows a flat product list in a CategoryContentFragment. The products are
 * wrapped in an unsaved category to build modules, and the list is replaced and scrolled to the
 * top. It then locks the navigation bar's auto-show and shows the list or the empty view.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.List;

class CategoryProductsAction implements rx.functions.Action1<List<Product>> {

    final CategoryContentFragment fragment;

    CategoryProductsAction(CategoryContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(List<Product> products) {
        ProductCategory virtualCategory = new ProductCategory();
        virtualCategory.setProducts(products);
        fragment.replaceProducts(CategoryModule.createModules(virtualCategory));
        fragment.scrollToItem(0);
        fragment.lockNaviBarAutoShow();
        fragment.showCategoriesOrEmpty();
    }
}
