/*
 * Handles a tap on a row of the search list. The row's adapter item, read as a String, is searched
 * again through the product search fragment. A search-history statistic is then recorded with the
 * fragment's query, the shop id and that string.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final ProductSearchFragment fragment;

	SearchItemClickListener(ProductSearchFragment fragment) {
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter adapter = parent.getAdapter();
		// The cast requires every row item to be a String.
		String item = (String)adapter.getItem(position);

		fragment.search(item);

		ShoppingStatsUtils.searchHistory(fragment.getQuery(),
				                         fragment.getShop().getShopId(),
				                         item);
	}
}
