/*
 * Flattens a Promotion into the ordered row items that the promotion list adapter shows.
 * buildPromotionItems walks the rule groups, buildGroupRows walks each group's sections, and
 * buildGroupItems cuts a section's products into rows of three. Separators go between non-empty
 * groups and between sections. When toggling is allowed, every row after a section's second is
 * held back inside a PromotionMoreRowsItem. itemTypes maps each type string these items report to
 * its layout.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.items;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.adapter.ViewTypeRegistry;
import com.prilerio.xmlife.customer.android.ui.adapter.ViewTypeRegistryBuilder;
import com.prilerio.xmlife.customer.android.ui.adapter.ViewTypes;
import com.prilerio.xmlife.customer.android.ui.promotion.PromotionFilterUtils;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.promotion.Promotion;
import com.prilerio.xmlife.dto.promotion.PromotionActivity;
import com.prilerio.xmlife.dto.promotion.PromotionRuleGroup;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.ArrayList;
import java.util.List;

public class PromotionItemBuilder {

  /**
   * The group-row and more-rows keys must match the getType strings of PromotionGroupItem and
   * PromotionMoreRowsItem, or those items get no layout.
   */
  public static final ViewTypeRegistry itemTypes = new ViewTypeRegistryBuilder()
          .register("client_defined_type_group_row", R.layout.promotion_list_item)
          .register("client_defined_type_more_rows", R.layout.promotion_list_item_more_rows)
          .register("client_defined_type_divider", R.layout.module_divider)
          .register("TYPE8", R.layout.module_8)
          .register("TYPE9", R.layout.module_9)
          .build();

  public static List<ColumnLayoutDto> buildPromotionItems(Promotion promotion) {
    List<PromotionRuleGroup> groups = promotion.getPromotionSections();
    List<ColumnLayoutDto> items = new ArrayList<ColumnLayoutDto>();
    // A promotion without sections yields an empty list, never null.
    if (groups == null) {
      return items;
    }

    final int groupsSize = groups.size();

    boolean promotionAllowToggle = !promotion.isShowAllProducts();
    // Toggling needs more than one group, or one group with more than one rule. For example, one
    // group with two rules gives true, and one group with one rule gives false. It also needs the
    // promotion not to be showing all products.
    boolean eachGroupAllowToggle = groupsSize > 1
            || (groupsSize == 1 && groups.get(0).getRules().size() > 1);

    boolean allowToggle = promotionAllowToggle && eachGroupAllowToggle;

    for (int i = 0; i < groupsSize; i++) {
      PromotionRuleGroup group = groups.get(i);
      List<ColumnLayoutDto> groupItems = buildGroupRows(promotion, group, allowToggle);

      if (!groupItems.isEmpty()) {
        // TYPE8 and DIVIDER separate non-empty groups. No separator goes before the first one.
        if (!items.isEmpty()) {
          items.add(ViewTypes.TYPE8);
          items.add(ViewTypes.DIVIDER);
        }
        items.addAll(groupItems);
      }
    }

    return items;
  }

  private static List<ColumnLayoutDto> buildGroupRows(Promotion promotion, PromotionRuleGroup group, boolean allowToggle) {
    List<ColumnLayoutDto> items = new ArrayList<ColumnLayoutDto>();
    // When rule names are hidden, the group goes through mergeTimeSlots first. The result is used
    // both for iterating sections and as the group stored in every row.
    PromotionRuleGroup rowDto = group.getShowRuleName() ? group : PromotionFilterUtils.mergeTimeSlots(group);
    List<PromotionActivity> sections = rowDto.getRules();

    // Countdown is offered to rows only when there are at least two sections and allSameTimeSlot
    // accepts them.
    boolean allowCountDown = sections.size() > 1 && PromotionFilterUtils.allSameTimeSlot(sections);
    for(int j = 0, sectionSize = sections.size(); j < sectionSize; j++) {
      PromotionActivity section = sections.get(j);
      List<ColumnLayoutDto> sectionItems = buildGroupItems(promotion, rowDto, section, allowToggle, allowCountDown);

      items.addAll(sectionItems);
      // TYPE9 separates consecutive sections; none follows the last one.
      if (j < sectionSize - 1) {
        items.add(ViewTypes.TYPE9);
      }
    }
    return items;
  }

  private static List<ColumnLayoutDto> buildGroupItems(Promotion promotion, PromotionRuleGroup rowDto, PromotionActivity section,
                                                       boolean allowToggle, boolean allowCountDown) {
    List<ColumnLayoutDto> items = new ArrayList<ColumnLayoutDto>();
    List<Product> products = section.getProducts();
    int productCount = products.size();

    List<ColumnLayoutDto> moreRowsItems = new ArrayList<ColumnLayoutDto>();
    // The first row is always created with index 0, so a section with no products still yields one
    // empty row.
    PromotionGroupItem dto = new PromotionGroupItem(promotion, rowDto, section, 0, allowCountDown);
    items.add(dto);
    for (int k = 0; k < productCount; k++) {
      dto.addProduct(products.get(k));
      // A new row starts after every third product, but only if products remain, so six products
      // make two rows rather than a third empty one. The row index is (k + 1) / 3: for example, k
      // = 2 gives 1 and k = 5 gives 2.
      if (k + 1 < productCount && ((k + 1) % 3 == 0)) {
        dto = new PromotionGroupItem(promotion, rowDto, section, (k + 1) / 3,
                allowCountDown);
        // items starts with one row, so the second row goes in and makes the size 2. With toggling
        // on, the size then stays 2 and every later row is hidden. For example, 10 products make
        // rows 0 to 3: rows 0 and 1 are shown, and rows 2 and 3 are hidden.
        if (allowToggle && items.size() == 2) {
          moreRowsItems.add(dto);
        } else {
          items.add(dto);
        }
      }
    }
    if (!moreRowsItems.isEmpty()) {
      // The anchor is the last visible row, so expanding splices the hidden rows in directly after
      // it.
      items.add(new PromotionMoreRowsItem(moreRowsItems, items.get(items.size() - 1)));
    }
    return items;
  }
}
