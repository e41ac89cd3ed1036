/*
 * Maps home-page module types to layout resources and turns a shop's home-page layout into the
 * flat list of rows an adapter displays. A static block registers each known type; the order of
 * first appearance of each distinct layout fixes the view type numbers that getItemViewType and
 * typeCount report. toShopHomeData walks the layout's modules in order. It sets the banner aside,
 * inserts the shared divider where needsDivider asks, expands category-like modules into title
 * rows plus rows of three products, and passes other registered modules through unchanged.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.text.TextUtils;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.homepage.HomePageModule;
import com.prilerio.xmlife.dto.homepage.HomePageModuleItem;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.dto.shop.Shop;
import com.prilerio.xmlife.dto.shop.ShopHomePageLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Modules {
    /**
     * These types expand into product rows rather than appearing as one row, and all of them share
     * category_list_item.
     */
    public static final List<String> categoryRowTypes;
    public static final HomePageModule dividerModule;
    public static final HomePageModule bigSpaceModule;
    private static final Map<String, Integer> layoutIds;
    /**
     * Holds distinct layout ids in registration order; a layout's index here is its adapter view
     * type.
     */
    private static final List<Integer> layoutIdList;
    /**
     * Checked against the current module in needsDivider.
     */
    private static final List<String> dividerAfterTypes;
    /**
     * Checked against the previous module in needsDivider.
     */
    private static final List<String> dividerBeforeTypes;
    static {
        dividerModule = new Modules$DividerModule();
        bigSpaceModule = new Modules$BigSpaceModule();
        layoutIds = new HashMap<String, Integer>();
        layoutIdList = new ArrayList<Integer>();
        dividerAfterTypes = Collections.unmodifiableList(Arrays.asList("TYPE1", "TYPE2", "TYPE3", "TYPE4", "TYPE5",
                "TYPE10", "TYPE11", "TYPE13", "TYPE14", "TYPE15", "TYPE17"));
        // This is the list above plus TYPE16, so a divider follows a TYPE16 module even though
        // TYPE16 alone does not get one before it.
        dividerBeforeTypes = Collections.unmodifiableList(Arrays.asList("TYPE1", "TYPE2", "TYPE3", "TYPE4", "TYPE5",
                "TYPE10", "TYPE11", "TYPE13", "TYPE14", "TYPE15", "TYPE16", "TYPE17"));
        register("client_defined_type_divider", R.layout.module_divider);
        register("client_defined_type_search", R.layout.module_search);
        register("client_defined_type_cheapest_title", R.layout.module_cheapest_title);
        register("client_defined_type_sell_well_title", R.layout.module_sell_well_title);
        register("client_defined_type_dm_title", R.layout.module_dm_title);
        // Reordering these calls renumbers the view types returned by getItemViewType.
        register("TYPE0", R.layout.shop_banners_view);
        register("TYPE1", R.layout.module_1);
        register("TYPE2", R.layout.module_2);
        register("TYPE3", R.layout.module_3);
        register("TYPE4", R.layout.module_4);
        register("TYPE5", R.layout.module_5);
        register("TYPE6", R.layout.module_6);
        register("TYPE7", R.layout.module_7);
        register("TYPE8", R.layout.module_8);
        register("TYPE9", R.layout.module_9);
        register("TYPE10", R.layout.module_10);
        register("TYPE11", R.layout.module_11);
        register("TYPE12", R.layout.module_12);
        register("TYPE13", R.layout.module_13);
        register("TYPE14", R.layout.module_14);
        register("TYPE15", R.layout.module_15);
        register("TYPE16", R.layout.module_16);
        register("TYPE17", R.layout.module_17);
        categoryRowTypes = Collections.unmodifiableList(Arrays.asList(
                "CATEGORY",
                "USERCOLLECT",
                "CHEAPEST",
                "SELL_WELL",
                "EXPAND_ALL_CATEGORY",
                "DM"
        ));
        // All six types point to one layout, so this adds a single entry to layoutIdList.
        registerAll(Modules.categoryRowTypes, R.layout.category_list_item);
    }

    /**
     * Each item's PRODUCTCATEGORY param becomes a category split into rows of three, tagged with
     * the module's own type. Items with null params are skipped, and a null module or null items
     * gives an empty list.
     */
    private static List<HomePageModule> expandItems(final HomePageModule m) {
        final List<HomePageModule> result = new ArrayList<HomePageModule>();
        if (m != null && m.getItems() != null) {
            for (final HomePageModuleItem item : m.getItems()) {
                if (item != null && item.getParams() != null) {
                    final ProductCategory category = ProductCategory.createFrom((Object) item.getParams().get("PRODUCTCATEGORY"), false, false);
                    result.addAll(categoryToRows(m.getType(), category));
                }
            }
        }
        return result;
    }

    /**
     * Re-registering a key replaces its layout in the map, but the contains check keeps each
     * layout only once, at its first position in the list.
     */
    private static void register(final String key, final int layoutId) {
        layoutIds.put(key, layoutId);
        if (!layoutIdList.contains(layoutId)) {
            layoutIdList.add(layoutId);
        }
    }

    private static void registerAll(final List<String> keys, final int layoutId) {
        for (final String k : keys) {
            register(k, layoutId);
        }
    }

    /**
     * CHEAPEST and SELL_WELL get their title row, and DM gets a divider followed by a DM title row
     * built from the module. Every other type adds nothing.
     */
    private static void addTitleRows(final List<HomePageModule> result, final HomePageModule m) {
        if ("CHEAPEST".equals(m.getType())) {
            result.add(new Modules$CheapestTitleModule());
        }
        else if ("SELL_WELL".equals(m.getType())) {
            result.add(new Modules$SellWellTitleModule());
        }
        else if ("DM".equals(m.getType())) {
            result.add(dividerModule);
            result.add(new Modules$DmTitleModule(m));
        }
    }

    /**
     * After a search module, a divider is added unless the current module is TYPE16. Otherwise one
     * is added when the previous type is in the before list or the current type is in the after
     * list. For example, TYPE1 followed by TYPE6 gives true, and TYPE6 followed by TYPE7 gives
     * false.
     */
    private static boolean needsDivider(final HomePageModule prev, final HomePageModule curr) {
        if (prev != null && "client_defined_type_search".equals(prev.getType())) {
            return !"TYPE16".equals(curr.getType());
        }
        return (prev != null && Modules.dividerBeforeTypes.contains(prev.getType())) || Modules.dividerAfterTypes.contains(curr.getType());
    }

    public static List<HomePageModule> categoriesToCategoryRowModules(final List<ProductCategory> categories) {
        final List<HomePageModule> result = new ArrayList<HomePageModule>();
        if (categories != null) {
            for (final ProductCategory category : categories) {
                // The passed-in category object itself is changed: user-collected categories get
                // the cid user_collection before being split.
                if (category.getIsUserCollect()) {
                    category.setCid("user_collection");
                }
                result.addAll(categoryToRows("CATEGORY", category));
            }
        }
        return result;
    }

    // Splits the category's products into rows of three.
    public static List<Modules$CategoryRowModule> categoryToRows(final String type, final ProductCategory category) {
        final List<Modules$CategoryRowModule> result = new ArrayList<Modules$CategoryRowModule>();
        if (category != null && category.getProducts() != null) {
            final List<Product> products = category.getProducts();
            final int numProducts = products.size();
            // An empty product list returns no rows, so no empty row is ever created.
            if (numProducts == 0) {
                return result;
            }
            // The first row is opened before the loop, and a new one is opened after every third
            // product only while products remain. Seven products give rows 0, 1 and 2 holding 3, 3
            // and 1; six give rows 0 and 1, with no empty third row.
            Modules$CategoryRowModule row = new Modules$CategoryRowModule(type, category, 0);
            result.add(row);
            for (int i = 0; i < numProducts; ++i) {
                row.addProduct(products.get(i));
                final int k = i + 1;
                if (k < numProducts && k % 3 == 0) {
                    row = new Modules$CategoryRowModule(type, category, k / 3);
                    result.add(row);
                }
            }
        }
        return result;
    }

    /**
     * Types that share a layout share a view type, and results range from 0 to typeCount() - 1. An
     * unregistered type throws in getLayoutId rather than returning -1.
     */
    public static int getItemViewType(final HomePageModule m) {
        return layoutIdList.indexOf(getLayoutId(m));
    }

    public static int getLayoutId(final HomePageModule m) {
        return getLayoutId(m.getType());
    }

    public static int getLayoutId(final String type) {
        final Integer r = layoutIds.get(type);
        if (r == null) {
            // Callers should check hasRegistered first, because an unknown type fails here.
            throw new RuntimeException("Undefined type: " + type + ", did you register it?");
        }
        return r;
    }

    public static boolean hasRegistered(final HomePageModule m) {
        return m != null && hasRegistered(m.getType());
    }

    public static boolean hasRegistered(final String type) {
        return layoutIds.containsKey(type);
    }

    /**
     * The search bar module is always created and stored. When the layout has null modules, the
     * result comes back with an empty items list that does not contain it.
     */
    public static ShopHomeData toShopHomeData(final Shop shop, final ShopHomePageLayout layout) {
        final List<HomePageModule> adapterData = new ArrayList<HomePageModule>();
        final ShopHomeData shopHomeData = new ShopHomeData();
        shopHomeData.layout = layout;
        shopHomeData.searchBar = new Modules$SearchBarModule(shop);
        shopHomeData.items = adapterData;
        final HomePageModule[] modules = layout.getModules();
        if (modules == null) {
            return shopHomeData;
        }
        adapterData.add(0, shopHomeData.searchBar);
        for (int i = 0, len = modules.length; i < len; ++i) {
            HomePageModule m = modules[i];
            // Null and unregistered modules are dropped without notice.
            if (hasRegistered(m)) {
                // banner单独保存，不参与到一般的布局的流程中来
                if (TextUtils.equals(m.getType(), "TYPE0")) {
                    // When several TYPE0 modules are present, the last one is kept.
                    shopHomeData.banner = m;
                    continue;
                }

                // The first module never gets a divider before it. The check uses the raw previous
                // entry even if that entry was the banner or was skipped: TYPE0 followed by TYPE1
                // still adds a divider, because TYPE1 is in the after list.
                if (i >= 1 && needsDivider(modules[i - 1], m)) {
                    adapterData.add(dividerModule);
                }

                if (categoryRowTypes.contains(m.getType())) {
                    final List<HomePageModule> expanded = expandItems(m);
                    // A category-like module with no product rows adds no title or rows, though a
                    // divider already added above stays in the list.
                    if (expanded != null && expanded.size() > 0) {
                        addTitleRows(adapterData, m);
                        adapterData.addAll(expanded);
                    }
                    // The raw category module itself never enters the list; only its title and
                    // product rows do.
                    continue;
                }

                adapterData.add(m);
            }
        }

        return shopHomeData;
    }

    /**
     * The number of distinct layouts, which is the count of view types the adapter must support.
     */
    public static int typeCount() {
        return layoutIdList.size();
    }
}
