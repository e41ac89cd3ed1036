package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.Shop;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryUtils {

	/**
	 * Collects each shop's id, in list order. Returns null rather than an empty list for null or
	 * empty input.
	 */
	public static List<String> extractNames(List<Shop> categories) {
		if (categories != null && !categories.isEmpty()) {
			List<String> names = new ArrayList<>(categories.size());
			for (Shop category : categories) {
				names.add(category.getShopId());
			}
			return names;
		} else {
			return null;
		}
	}

	/**
	 * A null category is never special.
	 */
	public static boolean isSpecialCategory(Shop category) {
		return category != null && category.getType() == 2;
	}
}
