/*
 * Orders products by ascending sort order, returning the difference of the two values;
 * ShopComparators exposes it as byOrder.
 */
package com.prilerio.xmlife.customer.android.utils;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.shop.Product;

import java.util.Comparator;

final class OrderComparator implements Comparator<Product> {

    OrderComparator() {
        Class<Hack> hack = Hack.class;
    }

    public int compareOrder(Product o1, Product o2) {
        return o1.getSortOrder() -o2.getSortOrder();
    }
    
    @Override
    public int compare(Product lhs, Product rhs) {
        return compareOrder(lhs, rhs);
    }
    
}
