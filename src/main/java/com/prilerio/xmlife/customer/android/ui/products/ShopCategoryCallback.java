/*
 * Handles the shop group request made by ShopCategoryFragment. On success, the ShopGroup goes to
 * showShopGroup. On failure, the base reports the error and the title bar shows an error text.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.ShopGroup;

class ShopCategoryCallback extends ErrorAwarePresenter {
	final ShopCategoryFragment fragment;

	ShopCategoryCallback(ShopCategoryFragment fragment, Context context) {
		super(context);

		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	public void handleResult(ShopGroup result) {
		fragment.showShopGroup(result);
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);

		fragment.getTitleBar().setTitleRes(R.string.shop_get_error);
	}

	@Override
	public void onSuccess(Object data) {
		// The cast requires the request to emit a ShopGroup; a null result passes the cast and
		// makes showShopGroup clear the title.
		ShopGroup result = (ShopGroup) data;
		handleResult(result);
	}

	/**
	 * onFinish runs whichever way the request ends, so the list view's onRefreshComplete() is always called.
	 */
	@Override
	public void onFinish() {
		super.onFinish();
		fragment.listView.onRefreshComplete();
	}
}
