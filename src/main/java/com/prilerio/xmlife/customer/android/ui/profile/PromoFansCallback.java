/*
 * Loads follower accounts page by page into a bottom page list. Each account becomes a row. The
 * first page replaces the rows and later pages append to them. An empty or short page switches off
 * pulling. Finishing always ends the refresh animation.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.coupon.UserAccount;

import java.util.ArrayList;
import java.util.List;

class PromoFansCallback extends ErrorAwarePresenter {
  final SecretCodeBottomPagerFragment fragment;
  PromoFansCallback(SecretCodeBottomPagerFragment fragment, Context context) { super(context);
    this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  public void onFansLoaded(List<UserAccount> userAccounts) {
    if (userAccounts == null || userAccounts.size() == 0) {
      // A null or empty result disables both pull directions, so no further reloads can be
      // triggered by pulling.
      fragment.mListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
    } else {
      if (fragment.offset == 0) {
        fragment.adapter.clear();
      }
      // offset counts the pages received, and offset 0 marks the first page.
      fragment.offset++;
      List<ProfitItem> items = new ArrayList<>();
      for (UserAccount account : userAccounts) {
        items.add(new PromoFansItem2(fragment, account));
      }
      fragment.adapter.addItems(items);
      fragment.adapter.notifyDataSetChanged();

      // A page of fewer than 20 items is taken as the last page: 20 items keeps pulling enabled,
      // while 7 disables it.
      if (userAccounts.size() < 20) {
        fragment.mListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
      }
    }
  }

  @Override public void onSuccess(Object result) {
    onFansLoaded((List<UserAccount>) result);
  }

  @Override public void onFinish() {
    super.onFinish();
    fragment.mListView.onRefreshComplete();
  }
}
