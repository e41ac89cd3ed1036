/*
 * Splits a category's products into consecutive slots of at most three products, each slot
 * carrying the category, a module type and a display style. The three-argument createModules does
 * the work. The shorter overloads supply the CATEGORY type and a null style, and the array
 * overload joins the slots of each category in order.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.customer.android.ui.products.bundle.ProductSlot;
import com.prilerio.xmlife.customer.android.ui.products.view.style.ProductStyle;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryModule extends ProductSlot {

  private final ModuleType moduleType;
  private final ProductCategory category;

  public CategoryModule(ModuleType type, ProductCategory category, int index, ProductStyle style) {
    super(index, style);
    moduleType = type;
    this.category = category;
  }

  /**
   * A null style becomes CHEAPEST for the CHEAPEST type and GIFT for every other type; a non-null
   * style is returned unchanged.
   */
  private static ProductStyle resolveStyle(ModuleType type, ProductStyle style) {
    if (style == null) {
      switch (type) {
        case CHEAPEST:
          style = ProductStyle.CHEAPEST;
          break;
        default:
          style = ProductStyle.GIFT;
          break;
      }
    }
    return style;
  }

  public static List<CategoryModule> createModules(ProductCategory category) {
    return createModules(category, ModuleType.CATEGORY);
  }

  public static List<CategoryModule> createModules(ProductCategory category, ModuleType type) {
    return createModules(category, type, null);
  }

  /**
   * Returns an empty list for a null category, a null product list or zero products. A
   * user-collection category has its cid overwritten here, so the passed category is changed.
   */
  public static List<CategoryModule> createModules(ProductCategory category, ModuleType type, ProductStyle style) {
    style = resolveStyle(type, style);
    List<CategoryModule> modules = new ArrayList<>();
    if (category != null && category.getProducts() != null) {
      if (category.getIsUserCollect()) {
        category.setCid("user_collection");
      }
      List<Product> products = category.getProducts();
      int count = products.size();
      if (count != 0) {
        CategoryModule module = new CategoryModule(type, category, 0, style);
        modules.add(module);
        // Example: seven products make j equal 3 and 6 after i = 2 and i = 5, opening slots 1 and
        // 2, so the slots hold 3, 3 and 1 products. The j < count check stops an empty trailing
        // slot when count is a multiple of three.
        for (int i = 0; i < count; ++i) {
          module.addProduct(products.get(i));
          int j = i + 1;
          // start a new module after every three products
          if (j < count && j % 3 == 0) {
            module = new CategoryModule(type, category, j / 3, style);
            modules.add(module);
          }
        }
      }
    }
    return modules;
  }

  public static List<CategoryModule> createModules(ProductCategory[] categories) {
    List<CategoryModule> modules = new ArrayList<>();
    if (categories != null) {
      for (ProductCategory category: categories) {
        modules.addAll(createModules(category));
      }
    }
    return modules;
  }

  public ProductCategory getCategory() {
    return category;
  }

  @Override
  public String getType() {
    return moduleType.toString();
  }
}
