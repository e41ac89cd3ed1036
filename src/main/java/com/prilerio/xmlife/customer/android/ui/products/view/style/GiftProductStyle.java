/*
 * Row style for grouped products: the badge counts by group in the cart, and rows with related
 * products show the prefixed name instead of the plain one.
 */
package com.prilerio.xmlife.customer.android.ui.products.view.style;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.products.view.ProductListItem;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.dto.shop.Product;

public class GiftProductStyle extends BaseProductStyle {

    public GiftProductStyle() {
        Class<Hack> c = Hack.class;
    }

    @Override
    public void bindBadgeCount(Product product, ProductListItem item, ShoppingCartManager cartManager) {
        // Counts by group rather than by the exact product, unlike the base badge.
        item.setBadgeNum(cartManager.getGroupQuantity(product));
    }

    @Override
    protected void showPrice(ProductListItem item, Product product) {
        // Null and empty variant arrays are both treated as a single product and keep the
        // plain name.
        if (product.getRelProducts() == null || product.getRelProducts().length == 0) {
            super.showPrice(item, product);
        } else {
            // Any non-empty related-product array switches the row to the prefixed name.
            item.setProductName(product.getPrefixNames());
        }
    }
}
