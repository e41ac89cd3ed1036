/*
 * Supplies the bottom pager with one page fragment per PromoType constant, in declaration order,
 * and reads tab titles from the owning fragment's tabTitles array.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.jiajixin.nuwa.Hack;

class BottomPagerAdapter extends FragmentPagerAdapter {
  final SecretCodeBottomFragment fragment;
  public BottomPagerAdapter(SecretCodeBottomFragment fragment,FragmentManager fm) { super(fm);
    this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public Fragment getItem(int i) {
    // values()[i].ordinal() equals i, so page 0 gets PROMO_REWARD's ordinal 0 and page 1 gets
    // PROMO_FANS's ordinal 1.
    return SecretCodeBottomPagerFragment.newInstance(PromoType.values()[i].ordinal());
  }

  @Override
  public int getCount() {
    return PromoType.values().length;
  }

  @Override public CharSequence getPageTitle(int position) {
    // Shows an empty title until tabTitles has been filled.
    return fragment.tabTitles == null || fragment.tabTitles.length == 0 ? "" : fragment.tabTitles[position];
  }
}
