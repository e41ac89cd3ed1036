/*
 * Turns the module array into the final entry list through one shared builder, so filtering and
 * dividers apply across the whole sequence. For each module, the entry from the type's factory, if
 * there is one, is added first, and then the type's strategy expands the module.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

import java.util.List;

public class ModuleListFactory {


    /**
     * 把模块展开成列表项，按需插入分隔线，并用过滤器筛掉不要的项
     *
     * @param modules  首页模块，可为null
     * @param strategy 过滤器，为null时不过滤
     * @return 展开后的列表项
     */
    public static List<ColumnLayoutDto> buildModules(
            ColumnLayoutDto[] modules,
            ModuleFilter strategy
    ) {

        ModuleListBuilder builder = new ModuleListBuilder(strategy);

        if (modules != null) {
            for (ColumnLayoutDto module : modules) {
                ModuleType type = ModuleType.fromString(module.getType());
                // The factory entry goes through add, which reads its own getType.
                // SellWellCategory, for example, reports SELL_WELL_TITLE, not SELL_WELL.
                if (type.getFactory() != null) {
                    ColumnLayoutDto replaced = type.getFactory().createItem(module, type);
                    builder.add(replaced);
                }

                // UNKNOWN has neither a strategy nor a factory, so unrecognised modules add
                // nothing.
                if (type.getStrategy() != null) {
                    type.getStrategy().build(builder, module, type);
                }
            }
        }

        return builder.getItems();
    }
}
