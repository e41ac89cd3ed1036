/*
 * Helpers over shop categories: collecting shop ids in list order, and telling whether a category
 * has type 2.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.Shop;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryUtils {

	public static List<String> extractShopIds(List<Shop> categories) {
		if (categories != null && !categories.isEmpty()) {
			List<String> shopIds = new ArrayList<>(categories.size());
			for (Shop category : categories) {
				shopIds.add(category.getShopId());
			}
			return shopIds;
		} else {
			// A null or empty list yields null rather than an empty list.
			return null;
		}
	}

	public static boolean isSpecialCategory(Shop category) {
		return category != null && category.getType() == 2;
	}
}
