/*
 * Loads income profiles page by page into a bottom page list as PromoRewardItem2 rows. The first
 * page replaces the rows and later pages append to them. An empty page or a page under 20 items
 * disables pulling, and finishing ends the refresh animation.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.coupon.UserProfile;

import java.util.ArrayList;
import java.util.List;

class PromoRewardCallback extends ErrorAwarePresenter {
  final SecretCodeBottomPagerFragment fragment;
  PromoRewardCallback(SecretCodeBottomPagerFragment fragment, Context context) { super(context);
    this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  public void onRewardsLoaded(List<UserProfile> userProfiles) {
    // With no profiles returned, both pull directions are disabled and the existing rows stay as
    // they are.
    if (userProfiles == null || userProfiles.size() == 0) {
      fragment.mListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
    } else {
      // offset 0 means a pull-down or first load, so the old rows are dropped before the new page
      // is added.
      if (fragment.offset == 0) {
        fragment.adapter.clear();
      }
      fragment.offset++;
      List<ProfitItem> items = new ArrayList<>();
      for (UserProfile profile : userProfiles) {
        items.add(new PromoRewardItem2(fragment, profile));
      }
      fragment.adapter.addItems(items);
      fragment.adapter.notifyDataSetChanged();

      // Fewer than 20 profiles marks the last page: 19 disables pulling, and 20 leaves it enabled
      // for another pull-up.
      if (userProfiles.size() < 20) {
        fragment.mListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
      }
    }
  }

  @Override public void onSuccess(Object result) {
    onRewardsLoaded((List<UserProfile>) result);
  }

  @Override public void onFinish() {
    super.onFinish();
    fragment.mListView.onRefreshComplete();
  }
}
