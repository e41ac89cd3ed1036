/*
 * An entry with no content of its own whose getType reports SELL_WELL_TITLE's string, so the list
 * shows the matching title layout.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

/**
 * 热卖推荐的标题
 */
public class SellWellCategory extends ColumnLayoutDto {

    public static final ModuleItemFactory FACTORY = new SellWellCategoryFactory();

    @Override
    public String getType() {
        return ModuleType.SELL_WELL_TITLE.toString();
    }
}
