/*
 * Presenter callback for sending a referrer. The integer result picks which toast the activity
 * shows, and only result 0 also closes the screen. An API error shows the send-failed toast and
 * skips the base handler.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class ReferrerSendCallback extends ErrorAwarePresenter {

  final ReferrerActivity activity;

  ReferrerSendCallback(ReferrerActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onApiError(ApiException errors) {
    activity.showToastResId(R.string.referrer_send_failed);
  }

  public void showReferrerResult(Integer result) {
    // Result 1 shows the already-exists toast and 2 shows the same failure toast as an API error.
    // Any other value shows nothing and leaves the screen open.
    switch (result) {
      case 0: {
        activity.showToastResId(R.string.referrer_send_succeed);
        activity.finish();
        break;
      }
      case 1: {
        activity.showToastResId(R.string.referrer_send_already_exist);
        break;
      }
      case 2: {
        activity.showToastResId(R.string.referrer_send_failed);
        break;
      }
      default: {
        break;
      }
    }
  }

  @Override
  public void onSuccess(Object object) {
    showReferrerResult((Integer) object);
  }
}
