/*
 * Picks one quota strategy per product and answers whether its count is below its limit, with each
 * subclass supplying both numbers.
 */
package com.prilerio.xmlife.customer.android.shop.quota;

import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.shop.Product;

/**
 * 商家限量，根据商家状态选择具体的计算方式
 */
public abstract class ShopQuota {
	
	protected Product shop;

	ShopQuota(Product shop) {
		this.shop = shop;
	}
	
	/**
	 * An active promotion is checked first, so a promoted product that also has the flag still
	 * gets the counted quota; only a product with neither gets the default.
	 */
	public static ShopQuota forShop(Product shop) {
		if (ShopUtils.isPromotionActive(shop)) {
			return new CountedShopQuota(shop);
		} else if (ShopUtils.hasFlag(shop)) {
			return new ZeroShopQuota(shop);
		} else {
			return new DefaultShopQuota(shop);
		}
	}
	
	public final boolean isShopEnabled() {
		return shop.isEnabled();
	}
	
	/**
	 * Strict comparison, so equal values, such as a count of 499 against a limit of 499, are not
	 * below.
	 */
	public final boolean isBelowLimit() {
		return getCurrentCount() < getLimit();
	}

	public abstract int getCurrentCount();
	
	/** 限量上限 */
	public abstract int getLimit();

}
