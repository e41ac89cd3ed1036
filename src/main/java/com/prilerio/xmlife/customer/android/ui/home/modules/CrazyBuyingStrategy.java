/*
 * Expands a promotion module into product rows. The promotion's product list is wrapped in a new
 * category, and the rows from CategoryModule.createModules are added to the builder under the
 * module's own type.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.PromotionDto;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.List;

public class CrazyBuyingStrategy implements ModuleBuildStrategy {

    @Override
    public void build(ModuleListBuilder builder, ColumnLayoutDto module, ModuleType type) {

        // Requires at least one item whose params hold a JsonConvertible under "crazyBuying". Only
        // the first item is read.
        PromotionDto dto = PromotionDto.fromSource(
                (JsonConvertible) module.getItems()[0].getParams().get("crazyBuying")
        );

        List<Product> products = dto.getProducts();


        // wrap these products in a category
        ProductCategory category = new ProductCategory();
        // The category exists only to carry the products, so createModules can expand them like
        // any category list.
        category.setProducts(products);

        for (ColumnLayoutDto child : CategoryModule.createModules(category, type)) {
            builder.addIfAccepted(child, type);
        }
    }
}
