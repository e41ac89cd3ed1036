package com.prilerio.xmlife.customer.android.shop.quota;

import com.prilerio.xmlife.dto.shop.Product;

/**
 * Count is the shop quantity and limit is the quantity limit, e.g. 3 of 5 is below the limit.
 */
class DefaultShopQuota extends ShopQuota {

	DefaultShopQuota(Product shop) {
		super(shop);
	}
	
	@Override
	public int getCurrentCount() {
		return shop.getQuantity();
	}
	
	@Override
	public int getLimit() {
		return shop.getQuantityLimit();
	}
}
