/*
 * Builds the rows that list a shop category's shops. Each row is a ShopCategoryItem, either
 * inflated from shop_category_item or reused from the recycled view. It is given the adapter's
 * handler, bound to the shop at that position and told its position.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.BaseListAdapter;
import com.prilerio.xmlife.customer.android.ui.products.view.ShopCategoryItem;
import com.prilerio.xmlife.dto.shop.Shop;

class ShopCategoryAdapter extends BaseListAdapter<Shop> {
	final ShopCategoryFragment fragment;

	/** The context object used for generating item views. */
	private Context context;

	/** The handler used for communicating with GUI thread. */
	private Handler handler;

	public ShopCategoryAdapter(ShopCategoryFragment fragment,
							   Context context,
							   Handler handler) {
		this.fragment = fragment;
		this.context = context;
		this.handler = handler;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopCategoryItem item;

		if (convertView == null) {
			// The cast requires the layout's root to be a ShopCategoryItem; with a null parent, no
			// layout params from the list are applied at inflation.
			item = (ShopCategoryItem) View.inflate(context, R.layout.shop_category_item, null);
		} else {
			item = (ShopCategoryItem) convertView;
		}

		// Handler, data and position are set on every call, recycled rows included, so a reused
		// row takes on the new shop's values.
		item.setHandler(handler);
		item.bind(getItem(position));
		item.setPosition(position);

		return item;
	}
}
