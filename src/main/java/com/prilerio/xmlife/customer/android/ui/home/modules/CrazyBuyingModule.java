/*
 * Builds a title item from a column layout's first item and from a promotion summary parsed from
 * that item's crazyBuying parameter. The getters return the item's image as the name, the
 * promotion id as the subtitle and the end time as the countdown.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.dto.model.JsonModel;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;
import com.prilerio.xmlife.dto.banner.PromotionDto;

public class CrazyBuyingModule extends ColumnLayoutDto {

  public static final ModuleItemFactory FACTORY = new CrazyBuyingModuleFactory();
  private final DtoItem item;
  private final PromotionDto summary;

  /**
   * The layout must have at least one item, because index 0 is read unchecked.
   */
  public CrazyBuyingModule(ColumnLayoutDto columnLayout) {
    item = columnLayout.getItems()[0];
    summary = PromotionDto.fromSource(item.getParams().get("crazyBuying"));
  }

  public String getItemName() {
    return item.getImage();
  }

  @Override
  public String getType() {
    return ModuleType.CRAZY_BUYING_TITLE.toString();
  }

  public String getSubtitle() {
    return summary.getPromotionId();
  }

  public long getCountdown() {
    return summary.getEndTime();
  }
}
