/*
 * RxJava mapping step for the product search fragment that passes each product array through
 * ArrayUtils.removeNulls and emits the array that call returns.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.utils.ArrayUtils;
import com.prilerio.xmlife.dto.shop.Product;

class ShopArrayMapper implements rx.functions.Func1<Product[], Product[]> {
	final ProductSearchFragment fragment;

	ShopArrayMapper(ProductSearchFragment fragment) {
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public Product[] call(Product[] input) {
		return ArrayUtils.removeNulls(input);
	}
}
