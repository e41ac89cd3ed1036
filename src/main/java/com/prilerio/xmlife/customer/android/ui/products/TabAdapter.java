/*
 * Feeds a sliding tab strip from a raw list of ProductCategory objects. The tab count is the list
 * size, each item is the list element, and each tab shows its category's name.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.products.view.SlidingTab;
import com.prilerio.xmlife.customer.android.ui.products.view.SlidingTabAdapter;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.List;

class TabAdapter implements SlidingTabAdapter {
	final TabStripCategoryFragment fragment;
	final List list;

	TabAdapter(TabStripCategoryFragment fragment, List list) {
		this.fragment = fragment;
		this.list = list;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public int getCount() {
		// A null list reports zero tabs; getItem and bindTab need a non-null list.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public void bindTab(SlidingTab tab, int position) {
		ProductCategory category = (ProductCategory) list.get(position);
		tab.setText(category.getName());
	}

}
