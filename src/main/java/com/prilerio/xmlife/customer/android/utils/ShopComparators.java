/*
 * Shared product comparators by effective price and by sort order; each also has a second instance
 * built with ComparatorUtils.reversed.
 */
package com.prilerio.xmlife.customer.android.utils;

import com.prilerio.xmlife.dto.shop.Product;

import java.util.Comparator;

public class ShopComparators {

    public static final Comparator<Product> byPrice = new PriceComparator();
    public static final Comparator<Product> byPriceDesc = ComparatorUtils.reversed(byPrice);
    public static final Comparator<Product> byOrder = new OrderComparator();
    public static final Comparator<Product> byOrderDesc = ComparatorUtils.reversed(byOrder);

}
