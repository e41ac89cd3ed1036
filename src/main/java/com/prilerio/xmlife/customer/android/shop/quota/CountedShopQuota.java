/*
 * Quota for an active promotion, whose count is the effective price from ShopUtils, checked
 * against the inherited original-price limit.
 */
package com.prilerio.xmlife.customer.android.shop.quota;

import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.shop.Product;

class CountedShopQuota extends DefaultShopQuota {

	CountedShopQuota(Product shop) {
		super(shop);
	}
	
	@Override
	public int getCurrentCount() {
		return ShopUtils.getEffectivePrice(shop);
	}
}
