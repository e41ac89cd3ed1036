package com.prilerio.xmlife.customer.android.ui.profile;

import android.widget.ListView;

import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.library.g_2;
import com.handmark.pulltorefresh.library.p;

class BottomRefreshListener implements p<ListView> {
  final SecretCodeBottomPagerFragment fragment;
  BottomRefreshListener(SecretCodeBottomPagerFragment fragment) { this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Resets offset to 0, so the next result replaces the list.
   */
  @Override public void a(g_2<ListView> refreshView) {
    fragment.offset = 0;
    fragment.onLoginDismissed();
  }

  /**
   * Keeps offset as it is, so the next result is appended.
   */
  @Override public void b(g_2<ListView> refreshView) {
    fragment.onLoginDismissed();
  }
}
