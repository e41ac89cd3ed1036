package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.Product;

/**
 * Shows one page of products at the list position that was requested.
 */
class ShopArrayCallback extends ErrorAwarePresenter<Product[]> {
	final ProductSearchFragment fragment;
	final int position;

	ShopArrayCallback(ProductSearchFragment fragment,
					  Context context,
					  int position) {
		super(context);

		this.fragment = fragment;
		this.position = position;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);

		// On failure it still switches back to the list.
		fragment.showList();
	}

	public void handleShops(Product[] products) {
		// Products are shown first, then the categories-or-empty state is settled.
		fragment.showProducts(products, position);
		fragment.showCategoriesOrEmpty();
	}

	@Override
	public void onSuccess(Product[] shops) {
		handleShops(shops);
	}

}
