/*
 * Module filter that accepts every module whose type is neither UNKNOWN nor TYPE_0. The data
 * object is never examined, so the decision rests on the type alone.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleFilter;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleType;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

final class ModuleVisibilityFilter implements ModuleFilter {
	ModuleVisibilityFilter() {
		Class<Hack> hack = Hack.class;
	}

	@Override
	public boolean accept(ColumnLayoutDto input, ModuleType type) {
		return type != ModuleType.UNKNOWN && type != ModuleType.TYPE_0;
	}
}
