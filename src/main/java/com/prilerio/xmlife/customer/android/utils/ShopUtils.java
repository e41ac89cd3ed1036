/*
 * Product helpers that work in integer units. The effective price follows promotion windows
 * checked against ServerClock. Prices and weights are formatted through string resources. It also
 * picks tag icons, reads purchase limits, detects free gifts and builds variant lists ordered by
 * ShopComparators.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.content.Context;

import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.promotion.PromotionDto;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Utility functions for product
 */
public class ShopUtils {

    /**
     * The division is done in float and then widened to double: 1250 gives 12.5.
     */
    public static double centsToYuan(int price) {
        return price / (100.0f);
    }

    /**
     * Returns the promotion's displayed price only while isPromotionActive holds; otherwise the
     * list price.
     */
    public static int getEffectivePrice(Product product) {
        if (isPromotionActive(product)) {
            return product.getPromotionInfo().getDisplayedPrice();
        } else {
            return product.getPrice();
        }
    }

    public static String formatPrice(Context context, int price) {
        int formatter;
        // 1250 has a remainder of 50, so the two-decimal formatter shows 12.5 yuan; 1200 uses the
        // no-decimal formatter for 12.
        if (price % 100 > 0) {
            formatter = R.string.product_raw_price_formatter_2;
        } else {
            formatter = R.string.product_raw_price_formatter_0;
        }
        return context.getResources().getString(formatter, centsToYuan(price));
    }

    public static String formatPriceWithUnit(Context context, int price, String unit) {
        String strPrice = formatPrice(context, price);
        return context.getResources().getString(R.string.product_price_formatter, strPrice, unit);
    }

    /**
     * A null array gives "". A null element is appended as the text "null", as StringBuilder does.
     */
    public static String joinStrings(String[] strings) {
        String result;
        if (strings != null) {
            StringBuilder sb = new StringBuilder();
            for (String str : strings) {
                sb.append(str);
            }
            result = sb.toString();
        } else {
            result = "";
        }

        return result;
    }

    public static int getQuantity(Product item) {
        return item.getStock();
    }

    public static String formatWeight(Context context, int weight) {
        String strWeight = formatWeightPrice(context, weight);
        return context.getResources().getString(R.string.order_create_weight_formatter, strWeight);
    }

    /**
     * Priority order is bulk, then new, then imported; 0 means no icon.
     */
    public static int getTagIcon(Product product) {
        if (isSpecial(product)) {
            return R.drawable.tip_sanzhuang;
        } else if (product.isNewProduct() == true) {
            return R.drawable.tip_xinpin;
        } else if (product.isImported()) {
            return R.drawable.tip_jinkou;
        } else {
            return 0;
        }
    }

    /**
     * Rounds to the nearest 100 and divides by 1000. The formatter is chosen from the unrounded
     * value. Example: 1250 picks the one-decimal formatter (remainder 250), rounds 12.5 up to 13,
     * giving 1300 and 1.3. Values from 1 to 99 become 100, or 0.1. Zero, exactly 100 and negatives
     * pass through unchanged.
     */
    public static String formatWeightPrice(Context context, int priceInMg) {
        String strPrice;
        int formatter;
        int kgPrice;
        if (priceInMg % 1000 > 0) {
            formatter = R.string.product_raw_price_formatter_1;
        } else {
            formatter = R.string.product_raw_price_formatter_0;
        }
        if (priceInMg > 100) {
            kgPrice = Math.round((float) priceInMg / 100f) * 100;
        } else if (100 > priceInMg && priceInMg > 0) {
            kgPrice = 100;
        } else {
            kgPrice = priceInMg;
        }
        strPrice = context.getResources().getString(formatter, kgPrice / 1000f);
        return strPrice;
    }

    public static boolean hasLimit(Product item) {
        return item.getLimitType() != 0;
    }

    public static int getLimit(Product item) {
        return (item.getLimitType() != 0) ? 0 : (item.getLimitCount() >= 0) ? item.getLimitCount() : Integer.MAX_VALUE;
    }

    /**
     * Both window ends are inclusive, and time comes from ServerClock, not the device clock. No
     * promotion means inactive.
     */
    public static boolean isPromotionActive(Product product) {
        boolean active = false;
        PromotionDto promotion = product.getPromotionInfo();
        if (promotion != null) {
            final long now = ServerClock.now();
            if (now >= promotion.getStartTime() && now <= promotion.getEndTime()) {
                active = true;
            }
        }
        return active;
    }

    public static boolean isSpecial(Product item) {
        return item.isBulk();
    }

    public static boolean hasFlag(Product item) {
        // Only the value 1 counts as set.
        return item.getFlag() == 1;
    }

    /**
     * A free gift: the flag is set and no promotion is active, the same case in which
     * ShopQuota.forShop picks ZeroShopQuota, which prices the product at 0.
     */
    public static boolean isFreeProduct(Product item) {
        return !isPromotionActive(item) && hasFlag(item);
    }

    /**
     * Returns null when the item is null or has no related products. Otherwise it returns the item
     * plus its variants, sorted with byOrderDesc. The array is copied into an ArrayList because
     * the list from Arrays.asList cannot grow. Collections.sort is stable, so the item stays ahead
     * of variants with an equal key.
     */
    public static List<Product> getSortedVariants(Product item) {
        List<Product> list;
        if (item != null && item.getRelProducts() != null && item.getRelProducts().length != 0) {
            list = new ArrayList<Product>(Arrays.asList(item.getRelProducts()));
            list.add(0, item);
            Collections.sort(list, ShopComparators.byOrderDesc);
        } else {
            list = null;
        }
        return list;
    }

}
