/*
 * Presenter callback for a category request. On success it opens the returned category on the
 * owning web fragment, or shows a data-error toast if the result is null. In onFinish it runs the
 * base finish handling first and then hides the fragment's loading indicator.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.content.Context;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.ProductCategory;

class CategoryLoadTask extends ErrorAwarePresenter {

	CategoryLoadTask(final XMLifeWebFragment fragment, final Context context) {
		super(context);
		this.fragment = fragment;
	}

	public void showCategory(final ProductCategory productCategory) {
		if (productCategory != null) {
			this.fragment.openCategory(productCategory);
		} else {
			this.fragment.showActivityToastResId(R.string.common_data_error);
		}
	}

	@Override
	public void onSuccess(Object result) {
		// The cast assumes the request delivers a ProductCategory; a result of any other type
		// throws ClassCastException here.
		showCategory((ProductCategory) result);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		this.fragment.dismissLoadingHelper();
	}

	/* internal */
	final XMLifeWebFragment fragment;
}
