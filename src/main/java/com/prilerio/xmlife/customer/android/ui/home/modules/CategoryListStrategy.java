/*
 * Expands a module whose items each carry a product category into child list entries. Each usable
 * item's category is turned into modules by CategoryModule.createModules, and each child goes to
 * the builder, which applies its filter and divider logic.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;
import com.prilerio.xmlife.dto.shop.ProductCategory;

public class CategoryListStrategy implements ModuleBuildStrategy {

    @Override
    public void build(
            ModuleListBuilder builder,
            ColumnLayoutDto module,
            ModuleType type
    ) {

        DtoItem[] items = module.getItems();
        // A module without items adds nothing.
        if (items == null) {
            return;
        }

        for (DtoItem item : items) {
            // Items with no params are skipped, so the other items of the module are still
            // expanded.
            if (item == null || item.getParams() == null) {
                continue;
            }

            // The value under "PRODUCTCATEGORY" must be a JsonConvertible; any other type makes
            // the cast throw ClassCastException.
            ProductCategory category = ProductCategory.createFrom(
                    (JsonConvertible) item.getParams().get("PRODUCTCATEGORY")
            );
            // Each child is added under the parent's type, so the filter and the divider rules see
            // it as this module's type.
            for (ColumnLayoutDto child : CategoryModule.createModules(category, type)) {
                builder.addIfAccepted(child, type);
            }
        }
    }
}
