/*
 * Ignores both arguments and returns a new SellWellCategory on each call, used as the entry added
 * ahead of the sell-well rows.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

final class SellWellCategoryFactory implements ModuleItemFactory {

    @Override
    public ColumnLayoutDto createItem(ColumnLayoutDto module, ModuleType type) {
        return new SellWellCategory();
    }
}
