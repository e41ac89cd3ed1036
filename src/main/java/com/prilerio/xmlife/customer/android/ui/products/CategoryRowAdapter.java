package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.adapter.TypedAdapter;
import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleType;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleView;
import com.prilerio.xmlife.customer.android.ui.products.view.CategoryRowModuleView;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

/**
 * <p>The implementation of adapters for category rows.</p>
 *
 */
public class CategoryRowAdapter extends TypedAdapter {
	/**
	 * Binds category rows. The binding depends on whether the data is a CategoryModule.
	 */
	final BaseCategoryContentFragment fragment;

	protected CategoryRowAdapter(BaseCategoryContentFragment fragment) {
		super(ModuleType.REGISTRY);
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	/**
	 * A CategoryModule gets the fragment's handler and its more-visibility refreshed, and is only
	 * told its data is ready when the header is enabled. Any other data gets the action handler and a
	 * plain bind().
	 */
	@Override
	protected void bindView(View view, ColumnLayoutDto data) {
		ModuleView moduleView = (ModuleView)view;
		if (data instanceof CategoryModule) {
			moduleView.setModuleHandler(fragment.getHandler());
			moduleView.setData(data);

			// This cast requires that CategoryModule data is always shown in a
			// CategoryRowModuleView.
			CategoryRowModuleView categoryView = (CategoryRowModuleView)moduleView;
			categoryView.refreshMoreVisibility((CategoryModule)data);

			if (fragment.isHeaderEnabled()) {
				categoryView.onDataReady(false);
			}
		} else {
			moduleView.setModuleHandler(fragment.actionHandler);
			moduleView.setData(data);
		}
	}
}
