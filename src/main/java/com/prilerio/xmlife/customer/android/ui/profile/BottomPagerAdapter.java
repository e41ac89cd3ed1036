package com.prilerio.xmlife.customer.android.ui.profile;

import android.support.v4.a.ae;
import android.support.v4.a.m;
import android.support.v4.a.w;

import cn.jiajixin.nuwa.Hack;

class BottomPagerAdapter extends ae {
  final SecretCodeBottomFragment fragment;
  public BottomPagerAdapter(SecretCodeBottomFragment fragment,w fm) { super(fm);
    this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public m a(int i) {
    // The ordinal of values()[i] is i, so page i shows the list for the PromoType at index i; i
    // must be below the enum size.
    return SecretCodeBottomPagerFragment.newInstance(PromoType.values()[i].ordinal());
  }

  @Override
  public int b() {
    return PromoType.values().length;
  }

  /**
   * Gives an empty title until tabTitles is filled; after that, position must be below its length.
   */
  @Override public CharSequence c(int position) {
    return fragment.tabTitles == null || fragment.tabTitles.length == 0 ? "" : fragment.tabTitles[position];
  }
}
