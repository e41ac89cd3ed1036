/*
 * Receives one page of products for the product search fragment. On success, the products go to
 * showProducts with the stored offset, and the fragment then shows its categories or empty state.
 * On failure, the base reports the error and the fragment shows its list.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.Product;

/**
 * Shows one page of products at the offset that was requested.
 */
class ShopArrayCallback extends ErrorAwarePresenter<Product[]> {
	final ProductSearchFragment fragment;
	final int offset;

	ShopArrayCallback(ProductSearchFragment fragment,
					  Context context,
					  int offset) {
		super(context);

		this.fragment = fragment;
		this.offset = offset;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);

		fragment.showList();
	}

	public void handleProducts(Product[] products) {
		fragment.showProducts(products, offset);
		fragment.showCategoriesOrEmpty();
	}

	@Override
	public void onSuccess(Product[] products) {
		handleProducts(products);
	}

}
