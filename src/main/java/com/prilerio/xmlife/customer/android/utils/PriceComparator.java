/*
 * Orders products by ascending ShopUtils.getEffectivePrice, so an active promotion's displayed
 * price is compared instead of the list price.
 */
package com.prilerio.xmlife.customer.android.utils;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.shop.Product;

import java.util.Comparator;

final class PriceComparator implements Comparator<Product> {

    PriceComparator() {
        Class<Hack> hack = Hack.class;
    }

    public int comparePrice(Product o1, Product o2) {
        return ShopUtils.getEffectivePrice(o1) - ShopUtils.getEffectivePrice(o2);
    }
    
    @Override
    public int compare(Product lhs, Product rhs) {
        return comparePrice(lhs, rhs);
    }
    
}
