/*
 * Creates an extra entry for a module; ModuleListFactory adds it before the strategy's entries.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

public interface ModuleItemFactory {

    ColumnLayoutDto createItem(ColumnLayoutDto module, ModuleType type);

}
