/*
 * RxJava mapping step that turns a ShopHome response into HomeModuleData by passing it, with the
 * fragment's current shop, to ShopHomeFragment.buildViewModel.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.home.HomeModuleData;
import com.prilerio.xmlife.dto.shop.ShopHome;

class ShopHomeMapper implements rx.functions.Func1<ShopHome, HomeModuleData> {
	final ShopHomeFragment fragment;

	ShopHomeMapper(ShopHomeFragment fragment) {
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public HomeModuleData call(ShopHome input) {
		return ShopHomeFragment.buildViewModel(fragment.getShop(), input);
	}
}
