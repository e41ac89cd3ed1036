/*
 * Adapts a UserProfile to the ProfitItem row interface, exposing the nickname as title, the
 * creation time as time and the phone number as description.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.coupon.UserProfile;

class PromoRewardItem2 implements ProfitItem {
  final SecretCodeBottomPagerFragment fragment;
  private UserProfile item;

  /**
   * 收入明细
   */
  public PromoRewardItem2(SecretCodeBottomPagerFragment fragment, UserProfile item) {
    this.fragment = fragment;
    this.item = item;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  @Override public String getTitle() {
    return item.getNick();
  }

  /**
   * Returns the creation timestamp as stored.
   */
  @Override public long getTime() { return item.getGmtCreate();
  }

  @Override public String getDescription() {
    return item.getPhone();
  }
}
