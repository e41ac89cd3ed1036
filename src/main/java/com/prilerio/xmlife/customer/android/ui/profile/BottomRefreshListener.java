/*
 * Pull-to-refresh listener for a bottom page list. Both pull directions reload through the page
 * fragment's onLoginDismissed, and pulling down restarts paging first.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.widget.ListView;

import cn.jiajixin.nuwa.Hack;


class BottomRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final SecretCodeBottomPagerFragment fragment;
  BottomRefreshListener(SecretCodeBottomPagerFragment fragment) { this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    // With offset at 0, the next load is treated as the first page, and the load callbacks clear
    // the adapter before adding rows.
    fragment.offset = 0;
    fragment.onLoginDismissed();
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    fragment.onLoginDismissed();
  }
}
