package com.prilerio.xmlife.customer.android.ui.profile;

import cn.jiajixin.nuwa.Hack;

/**
 * Declaration order sets each page's index and the page count, so reordering swaps which tab shows
 * which list.
 */
enum PromoType {
  /**
   * 收入
   */
  PROMO_REWARD,

  /**
   * 粉丝
   */
  PROMO_FANS;

  PromoType() {
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }
}
