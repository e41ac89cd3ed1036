package com.prilerio.xmlife.customer.android.shop.quota;

import com.prilerio.xmlife.dto.shop.Product;

/**
 * 以0为基础
 */
class ZeroShopQuota extends DefaultShopQuota {

	ZeroShopQuota(Product shop) {
		super(shop);
	}
	
	/**
	 * With count 0 and the quantity as limit, quantity 4 gives 0 < 4, so below the limit; quantity
	 * 0 does not.
	 */
	@Override
	public int getCurrentCount() {
		return 0;
	}
	
	@Override
	public int getLimit() {
		// 上限取父类的getCurrentCount
		return super.getCurrentCount();
	}
}
