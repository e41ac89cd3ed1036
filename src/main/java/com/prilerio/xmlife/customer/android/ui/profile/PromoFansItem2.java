/*
 * Adapts a follower account to the ProfitItem row interface, with the nickname as title, the
 * creation time as time and the phone number as description.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.coupon.UserAccount;

class PromoFansItem2 implements ProfitItem {
  final SecretCodeBottomPagerFragment fragment;
  private UserAccount item;

  public PromoFansItem2(SecretCodeBottomPagerFragment fragment, UserAccount item) {
    this.fragment = fragment;
    this.item = item;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  @Override public String getTitle() {
    return item.getNick();
  }

  @Override public long getTime() {
    // Returns the account's creation timestamp unchanged.
    return item.getGmtCreate();
  }

  @Override public String getDescription() {
    return item.getPhone();
  }
}
