package com.prilerio.xmlife.customer.android.ui.products;

import android.widget.AbsListView;

class UnlockNaviBarRunnable implements Runnable {

    final NaviBarCategoryContentFragment fragment;

    UnlockNaviBarRunnable(NaviBarCategoryContentFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void run() {
      // Unlocks only if the fragment is still idle when this runs.
      if (fragment.getScrollState() == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
        fragment.naviBarLocked = false;
      }
    }
  }
