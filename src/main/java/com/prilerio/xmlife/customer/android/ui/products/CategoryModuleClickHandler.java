/*
 * Listens on an Otto event bus for clicks on module items in a category content fragment. For each
 * click it records a module-click statistic with the item's index, URL type and URL, plus the
 * fragment's shop name and query.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleDataHolder;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.dto.banner.DtoItem;

class CategoryModuleClickHandler {
	final BaseCategoryContentFragment fragment;

	CategoryModuleClickHandler(BaseCategoryContentFragment fragment) {
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@com.squareup.otto.Subscribe
	public void onModuleItemClicked(ModuleDataHolder holder) {
		DtoItem item = holder.item;
		// A holder without an item is ignored, so no statistic is sent for it.
		if (null != item) {
			ShoppingStatsUtils.clickModule(fragment.getActivity(),
					holder.module.getType(),
					item.getIndex(),
					item.getUrlType(),
					item.getUrl(),
					fragment.getShop().getName(),
					fragment.getQuery());
		}
	}

}
