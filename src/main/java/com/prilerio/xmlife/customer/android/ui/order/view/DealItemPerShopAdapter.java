/*
 * Inflates deal-item rows for DealItemPerShopView, and every position reports itself as disabled.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.os.Handler;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;

class DealItemPerShopAdapter extends InflatingAdapter {
	final DealItemPerShopView shopView;

	DealItemPerShopAdapter(DealItemPerShopView shopView, Context context,
			Handler handler, int layoutResId) {
		super(context, handler, layoutResId);
		this.shopView = shopView;
		Class<Hack> hack = Hack.class;
	}

	/**
	 * Returning false here and from areAllItemsEnabled makes the list skip item clicks and
	 * selection for every row. Any clicks have to come from controls inside the row.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
}
