package com.prilerio.xmlife.customer.android.shop.quota;

import com.prilerio.xmlife.dto.shop.Product;

/**
 * Count is the product's price and limit is its original price, e.g. 399 of 499 is below the
 * limit, so the detail page shows the original price beside the discounted one. A product without
 * an original price uses its price as the limit, so it is never below it.
 */
class DefaultShopQuota extends ShopQuota {

	DefaultShopQuota(Product shop) {
		super(shop);
	}
	
	@Override
	public int getCurrentCount() {
		return shop.getPrice();
	}
	
	@Override
	public int getLimit() {
		Integer originalPrice = shop.getOriginalPrice();
		return originalPrice != null ? originalPrice : shop.getPrice();
	}
}
