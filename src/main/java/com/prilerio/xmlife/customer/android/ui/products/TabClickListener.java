/*
 * When a tab of the sliding strip is selected, reads that tab's ProductCategory through the
 * strip's adapter and passes it to the tab-strip category fragment's scrollToCategory.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.products.view.SlidingTabStrip;
import com.prilerio.xmlife.customer.android.ui.products.view.TabStripCallback;
import com.prilerio.xmlife.dto.shop.ProductCategory;

class TabClickListener implements TabStripCallback {
	final TabStripCategoryFragment fragment;

	TabClickListener(TabStripCategoryFragment fragment) {
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onTabSelected(SlidingTabStrip strip, int position) {
		ProductCategory category = (ProductCategory) strip.getAdapter().getItem(position);
		fragment.scrollToCategory(category);
	}

}
