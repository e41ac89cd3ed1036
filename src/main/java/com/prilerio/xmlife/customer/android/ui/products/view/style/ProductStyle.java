/*
 * Contract for binding products into list rows, plus one shared instance per row style. The styles
 * shown keep no per-row fields, so a single instance can serve every row.
 */
package com.prilerio.xmlife.customer.android.ui.products.view.style;

import com.prilerio.xmlife.customer.android.ui.products.view.ProductListItem;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.dto.shop.Product;

public interface ProductStyle {

    /**
     * Clears the cart-count badge; BaseProductStyle sets it to zero.
     */
    void resetBadge(ProductListItem item);

    void bindItem(Product product, ProductListItem item);

    void bindBadgeCount(Product product, ProductListItem item, ShoppingCartManager cartManager);

    ProductStyle GIFT = new GiftProductStyle();

    ProductStyle NORMAL = new NormalProductStyle();

    ProductStyle HOT_RANK = new HotRankProductStyle();

    ProductStyle CHEAPEST = new CheapestProductStyle();

    ProductStyle PRESALE = new PresaleProductStyle();

    ProductStyle FLASH_SALE = new FlashSaleProductStyle();

}
