/*
 * Maps each home-page module type string to its layout, its divider rule, its expansion strategy
 * and an optional factory for an extra entry. ModuleListFactory finds types with fromString and
 * runs the factory and the strategy. ModuleListBuilder reads the visibility rule to place
 * dividers, and REGISTRY maps every type string to a layout id. Types the client makes up itself
 * get their strings from clientDefinedType.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.adapter.ViewTypeRegistry;
import com.prilerio.xmlife.customer.android.ui.adapter.ViewTypeRegistryBuilder;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

/**
 * 管理一下首页的模块
 */
public enum ModuleType {

    /**
     * Fallback for unmatched strings: layout -1 and a null rule, strategy and factory.
     * ModuleListFactory therefore adds nothing for it, and buildRegistry skips it.
     */
    UNKNOWN("", -1, null, null, null),

    /**
     * The three-argument form sets the PLAIN strategy and no factory, so the module becomes one
     * entry as it is.
     */
    TYPE_0("TYPE0", R.layout.shop_banners_view, VisibilityRule.NONE),

    TYPE_1("TYPE1", R.layout.module_1, VisibilityRule.BOTH),

    TYPE_2("TYPE2", R.layout.module_2, VisibilityRule.BOTH),

    TYPE_3("TYPE3", R.layout.module_3, VisibilityRule.BOTH),

    TYPE_4("TYPE4", R.layout.module_4, VisibilityRule.BOTH),

    TYPE_5("TYPE5", R.layout.module_5, VisibilityRule.BOTH),

    TYPE_6("TYPE6", R.layout.module_6, VisibilityRule.NONE),

    TYPE_7("TYPE7", R.layout.module_7, VisibilityRule.NONE),

    TYPE_8("TYPE8", R.layout.module_8, VisibilityRule.NONE),

    TYPE_9("TYPE9", R.layout.module_9, VisibilityRule.NONE),

    TYPE_10("TYPE10", R.layout.module_10, VisibilityRule.BOTH),

    TYPE_11("TYPE11", R.layout.module_11, VisibilityRule.BOTH),

    TYPE_12("TYPE12", R.layout.module_12, VisibilityRule.BOTH),

    TYPE_13("TYPE13", R.layout.module_13, VisibilityRule.BOTH),

    TYPE_14("TYPE14", R.layout.module_14, VisibilityRule.BOTH),

    TYPE_15("TYPE15", R.layout.module_15, VisibilityRule.BOTH),

    /**
     * AFTER: a divider always follows this module, but none is forced before it.
     */
    TYPE_16("TYPE16", R.layout.module_16, VisibilityRule.AFTER),

    TYPE_17("TYPE17", R.layout.module_17, VisibilityRule.BOTH),

    TYPE_18("TYPE18", R.layout.module_18, VisibilityRule.BOTH),

    TYPE_19("TYPE19", R.layout.module_19, VisibilityRule.BOTH),

    TYPE_20("TYPE20", R.layout.module_20, VisibilityRule.BOTH),

    TYPE_21("TYPE21", R.layout.module_21, VisibilityRule.BOTH),

    /**
     * Added by ModuleListBuilder between entries. Its NONE rule never asks for a divider by
     * itself.
     */
    DIVIDER(clientDefinedType("divider"), R.layout.module_divider, VisibilityRule.NONE),

    SEARCH_BAR(clientDefinedType("search"), R.layout.module_search, VisibilityRule.NONE),

    /**
     * The category types share category_list_item and are expanded by CategoryListStrategy into
     * children that carry this type.
     */
    CATEGORY("CATEGORY", R.layout.category_list_item, VisibilityRule.NONE, ModuleBuildStrategy.CATEGORY, null),

    USER_COLLECT("USERCOLLECT", R.layout.category_list_item, VisibilityRule.NONE, ModuleBuildStrategy.CATEGORY, null),

    EXPAND_ALL_CATEGORY("EXPAND_ALL_CATEGORY", R.layout.category_list_item, VisibilityRule.NONE, ModuleBuildStrategy.CATEGORY, null),

    /**
     * With a factory, ModuleListFactory first adds the factory's entry and then the strategy's
     * children.
     */
    CHEAPEST("CHEAPEST", R.layout.category_list_item, VisibilityRule.NONE, ModuleBuildStrategy.CATEGORY, CheapestModule.FACTORY),

    CHEAPEST_TITLE(clientDefinedType("cheapest_title"), R.layout.module_cheapest_title, VisibilityRule.NONE),

    /**
     * SellWellCategory.FACTORY yields an entry whose getType returns SELL_WELL_TITLE's string, so
     * that entry maps to the title layout.
     */
    SELL_WELL("SELL_WELL", R.layout.category_list_item, VisibilityRule.NONE, ModuleBuildStrategy.CATEGORY, SellWellCategory.FACTORY),

    SELL_WELL_TITLE(clientDefinedType("sell_well_title"), R.layout.module_sell_well_title, VisibilityRule.NONE),

    /**
     * The CRAZY_BUYING strategy reads one promotion's product list instead of one category per
     * item.
     */
    CRAZY_BUYING("CRAZY_BUYING", R.layout.category_list_item, VisibilityRule.NONE, ModuleBuildStrategy.CRAZY_BUYING, CrazyBuyingModule.FACTORY),

    /**
     * Unlike the other title types this one uses BOTH, so dividers are placed on both sides of it.
     */
    CRAZY_BUYING_TITLE(clientDefinedType("crazy_buying_title"), R.layout.module_crazy_buying_title, VisibilityRule.BOTH);


    /**
     * Initialised after the constants, so values() is complete when buildRegistry runs.
     */
    public static final ViewTypeRegistry REGISTRY = buildRegistry();


    private final String text;

    private final int layoutId;

    private final VisibilityRule visibility;

    private final ModuleItemFactory factory;

    private final ModuleBuildStrategy strategy;

    /**
     * Shorthand for plain types: one entry per module and no factory.
     */
    ModuleType(
            String text,
            int layoutId,
            VisibilityRule visible
    ) {
        this(text, layoutId, visible, ModuleBuildStrategy.PLAIN, null);
    }

    ModuleType(
            String text,
            int layoutId,
            VisibilityRule visible,
            ModuleBuildStrategy strategy,
            ModuleItemFactory factory
    ) {
        this.text = text;
        this.layoutId = layoutId;
        this.visibility = visible;
        this.factory = factory;
        this.strategy = strategy;
    }

    /**
     * Throws NullPointerException for a null dto; otherwise it behaves like fromString.
     */
    public static ModuleType fromDto(ColumnLayoutDto dto) {
        return fromString(dto.getType());
    }

    /**
     * Linear scan comparing each type's toString, that is its text, with equals. A null or
     * unmatched argument yields UNKNOWN.
     */
    public static ModuleType fromString(String from) {
        for (ModuleType type : ModuleType.values()) {
            if (type.toString().equals(from)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Example: "divider" becomes "client_defined_type_divider".
     */
    private static String clientDefinedType(String name) {
        return "client_defined_type_" + name;
    }

    private static ViewTypeRegistry buildRegistry() {
        ViewTypeRegistryBuilder builder = new ViewTypeRegistryBuilder();
        for (ModuleType type : ModuleType.values()) {
            // Skipped because its layout id is -1.
            if (type == UNKNOWN) {
                continue;
            }
            // Keys are the type strings. CATEGORY, USER_COLLECT and the others that share
            // category_list_item register separate keys pointing at the same layout.
            builder.register(type.toString(), type.getLayoutId());
        }

        return builder.build();
    }

    public int getLayoutId() {
        return layoutId;
    }

    public VisibilityRule getVisibility() {
        return visibility;
    }

    public ModuleBuildStrategy getStrategy() {
        return strategy;
    }

    public ModuleItemFactory getFactory() {
        return factory;
    }

    /**
     * Returns the type string rather than the constant name; fromString and the registry both
     * depend on this.
     */
    @Override
    public String toString() {
        return text;
    }
}
