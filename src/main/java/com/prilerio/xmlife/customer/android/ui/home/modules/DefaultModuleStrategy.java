/*
 * Passes a module through unchanged as one list entry. Only the builder's filter and its divider
 * insertion apply.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

public class DefaultModuleStrategy implements ModuleBuildStrategy {

    @Override
    public void build(ModuleListBuilder builder, ColumnLayoutDto module, ModuleType type) {
        builder.addIfAccepted(module, type);
    }
}
