/*
 * Pairs a shop category with the primary and secondary category trees that ShopCategoryStore
 * builds for it.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.shop.Shop;

class ShopCategoryEntry {
	Shop category;
	CategoryTree primaryList;
	CategoryTree secondaryList;

	ShopCategoryEntry() {
		Class<Hack> hack = Hack.class;
	}
}
