/*
 * A product row for one section of a promotion rule group. It keeps the promotion, group and
 * section it came from, so list views can decide whether the row shows a section header and a
 * countdown. It passes its row index and a style, chosen from the promotion type, to the slot
 * superclass.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.items;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.products.bundle.ProductSlot;
import com.prilerio.xmlife.customer.android.ui.products.view.style.ProductStyle;
import com.prilerio.xmlife.dto.promotion.Promotion;
import com.prilerio.xmlife.dto.promotion.PromotionActivity;
import com.prilerio.xmlife.dto.promotion.PromotionRuleGroup;

public class PromotionGroupItem extends ProductSlot {

  private final Promotion promotion;
  private final PromotionRuleGroup group;
  private final PromotionActivity section;
  private final boolean countdownEnabled;

  public PromotionGroupItem(Promotion promotion, PromotionRuleGroup group, PromotionActivity section, int index, boolean countdownEnabled) {
    super(index, resolveStyle(promotion));
    this.promotion = promotion;
    this.group = group;
    this.section = section;
    // The flag is true only when the promotion shows rule countdowns and either this section is
    // first in the group or the caller passed false. For example, a caller flag of true with the
    // section at index 2 gives false, while a caller flag of false follows the promotion flag
    // alone.
    this.countdownEnabled = promotion.isShowRulesCountdown() && (isFirstInGroup() || !countdownEnabled);
    // referenced for Nuwa hot-fix patching
    Class<Hack> hackClass = Hack.class;
  }

  private static ProductStyle resolveStyle(Promotion promotion) {
    // Type 1 selects FLASH_SALE; every other type value selects PRESALE.
    return promotion.getType() == 1 ? ProductStyle.FLASH_SALE : ProductStyle.PRESALE;
  }

  public boolean isFirstInGroup() {
    // The lookup is an equals-based indexOf. Every row built for the first section reports true,
    // and a section absent from the group's rules gives -1, which is false.
    return group.getRules().indexOf(section) == 0;
  }

  @Override
  public String getType() {
    return "client_defined_type_group_row";
  }

  public PromotionRuleGroup getGroup() {
    return group;
  }

  public PromotionActivity getSection() {
    return section;
  }

  public boolean isShowingHeader() {
    return promotion.isShowPromotionSection() && isFirstInGroup();
  }

  public boolean hasMoreRows() {
    // Returns the group's show-rule-name flag, not a count of rows.
    return group.getShowRuleName();
  }

  public boolean isCountdownEnabled() {
    return countdownEnabled;
  }

}
