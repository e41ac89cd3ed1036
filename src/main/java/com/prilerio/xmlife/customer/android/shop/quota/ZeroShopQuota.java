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
	 * With count 0 and the price as limit, price 4 gives 0 < 4, so below the limit; price 0 does
	 * not.
	 */
	@Override
	public int getCurrentCount() {
		return 0;
	}
	
	@Override
	public int getLimit() {
		// 上限取父类的getCurrentCount（即售价）
		return super.getCurrentCount();
	}
}
