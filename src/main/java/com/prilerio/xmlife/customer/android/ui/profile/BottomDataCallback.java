/*
 * Handles the amount summary request for the bottom section. Success and failure both set the two
 * tab titles and build the tabs, and finishing hides the loading indicator.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.coupon.AmountSummary;

class BottomDataCallback extends ErrorAwarePresenter {
  final SecretCodeBottomFragment fragment;
  BottomDataCallback(SecretCodeBottomFragment fragment, Context context) { super(context);
    this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  public void onLoaded(AmountSummary summary) {
    // The accepted count goes first and the unaccepted count second, matching the argument order
    // of setTabTitles.
    int accepted = summary.getAcceptedAmount();
    int unAccepted = summary.getUnAcceptAmount();
    fragment.setTabTitles(accepted, unAccepted);
    fragment.initTabs();
  }

  @Override public void onError(Throwable e) {
    super.onError(e);
    // Zero counts still let the tabs be built when the summary fails.
    fragment.setTabTitles(0, 0);
    fragment.initTabs();
  }

  @Override public void onSuccess(Object result) {
    onLoaded((AmountSummary) result);
  }

  @Override public void onFinish() {
    super.onFinish();
    fragment.dismissLoadingHelper();
  }
}
