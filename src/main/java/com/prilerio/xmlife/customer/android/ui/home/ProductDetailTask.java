/*
 * Presenter callback that casts a successful result to a Product and opens it on the owning web
 * fragment, with no null check. In onFinish the base handling runs first and then the fragment's
 * loading indicator is hidden.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.Product;

class ProductDetailTask extends ErrorAwarePresenter {

	ProductDetailTask(final XMLifeWebFragment fragment, final Context context) {
		super(context);
		this.fragment = fragment;
	}

	public void showProduct(final Product product) {
		this.fragment.openProduct(product);
	}

	@Override
	public void onSuccess(Object result) {
		showProduct((Product) result);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		this.fragment.dismissLoadingHelper();
	}

	/* internal */
	final XMLifeWebFragment fragment;
}
