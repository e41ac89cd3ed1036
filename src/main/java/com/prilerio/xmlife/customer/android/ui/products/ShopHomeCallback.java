package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.customer.android.ui.home.HomeModuleData;

/**
* Callback for the shop home data request.
*/
class ShopHomeCallback extends ErrorAwarePresenter {
	final ShopHomeFragment fragment;
	final String shopId;

	ShopHomeCallback(ShopHomeFragment fragment, Context context, String shopId) {
		super(context);

		this.fragment = fragment;
		this.shopId = shopId;
		Class<Hack> hack = Hack.class;
	}

	/**
	 * The data is cached under its shopId before it is applied. After applying, the
	 * categories-or-empty state is refreshed.
	 */
	public void handleResult(HomeModuleData data) {
		fragment.homeDataSource.putModule(shopId, data);
		ShopHomeFragment.applyViewModel(fragment, data);

		fragment.showCategoriesOrEmpty();
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);

		// On failure it still switches back to the list.
		fragment.showList();
	}

	@Override
	public void onSuccess(Object data) {
		HomeModuleData result = (HomeModuleData) data;
		handleResult(result);
	}
}
