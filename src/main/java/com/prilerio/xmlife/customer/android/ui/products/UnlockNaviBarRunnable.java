package com.prilerio.xmlife.customer.android.ui.products;

class UnlockNaviBarRunnable implements Runnable {

    final NaviBarCategoryContentFragment fragment;

    UnlockNaviBarRunnable(NaviBarCategoryContentFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void run() {
      // Unlocks only if the fragment is still at scroll state 0 when this runs.
      if (fragment.getScrollState() == 0) {
        fragment.naviBarLocked = false;
      }
    }
  }
