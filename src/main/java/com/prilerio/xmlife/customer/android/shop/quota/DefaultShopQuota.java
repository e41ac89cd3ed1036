package com.prilerio.xmlife.customer.android.shop.quota;

import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.shop.Product;

/**
 * Count is the shop quantity (stock) and limit is the quantity limit (ShopUtils.getLimit), e.g. 3 of 5 is below the limit.
 */
class DefaultShopQuota extends ShopQuota {

	DefaultShopQuota(Product shop) {
		super(shop);
	}
	
	@Override
	public int getCurrentCount() {
		return ShopUtils.getQuantity(shop);
	}
	
	@Override
	public int getLimit() {
		return ShopUtils.getLimit(shop);
	}
}
