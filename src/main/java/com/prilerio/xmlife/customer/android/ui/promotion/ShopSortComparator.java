/*
 * Sorts products by ascending getShopState: normal first, then inactive promotion, then sold out.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import com.prilerio.xmlife.dto.shop.Product;

import java.util.Comparator;

final class ShopSortComparator implements Comparator{

    public int compareShops(Product lhs, Product rhs) {
        int lhs_state = PromotionFilterUtils.getShopState(lhs);
        int rhs_state = PromotionFilterUtils.getShopState(rhs);
        // The states run only from 0 to 2, so the difference is always between -2 and 2.
        return lhs_state - rhs_state;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareShops((Product)o1, (Product)o2);
    }
}
