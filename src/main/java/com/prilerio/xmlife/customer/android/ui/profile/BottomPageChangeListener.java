package com.prilerio.xmlife.customer.android.ui.profile;

import android.support.v4.view.ViewPager;

import cn.jiajixin.nuwa.Hack;

class BottomPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final SecretCodeBottomFragment fragment;
  BottomPageChangeListener(SecretCodeBottomFragment fragment) { this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }
  /**
   * Highlights the tab for position once the pager has settled, after the base handling has run.
   */
  @Override public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    if (positionOffset == 0f) {
      fragment.highlightTab(position);
    }
  }
}
