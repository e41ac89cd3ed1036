/*
 * A list item that stands for the rows of a section held back from the list, together with the
 * visible row they follow. Its expanded flag starts false and lives on the item, so it outlasts
 * views that rebind it.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.items;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

import java.util.List;

public class PromotionMoreRowsItem extends ColumnLayoutDto {

  /**
   * The row after which the hidden items are inserted on expansion.
   */
  private final ColumnLayoutDto anchor;

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  public boolean isExpanded() {
    return expanded;
  }

  /**
   * Kept as the same list instance the builder filled, so the rows inserted and later removed are
   * the same objects.
   */
  private final List<ColumnLayoutDto> hiddenItems;

  private boolean expanded = false;

  public PromotionMoreRowsItem(List<ColumnLayoutDto> hiddenItems, ColumnLayoutDto anchor) {
    this.anchor = anchor;
    this.hiddenItems = hiddenItems;
    // referenced for Nuwa hot-fix patching
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public String getType() {
    return "client_defined_type_more_rows";
  }

  public ColumnLayoutDto getAnchor() {
    return anchor;
  }

  public List<ColumnLayoutDto> getHiddenItems() {
    return hiddenItems;
  }
}
