/*
 * Turns one home-page module into list entries on a builder. The three shared constants have no
 * fields and are used as instances by ModuleType.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

public interface ModuleBuildStrategy {

    ModuleBuildStrategy PLAIN = new DefaultModuleStrategy();

    ModuleBuildStrategy CATEGORY = new CategoryListStrategy();

    ModuleBuildStrategy CRAZY_BUYING = new CrazyBuyingStrategy();

    void build(
            ModuleListBuilder builder,
            ColumnLayoutDto module,
            ModuleType type
    );
}
