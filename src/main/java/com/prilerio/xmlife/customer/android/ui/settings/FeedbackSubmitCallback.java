/*
 * Presenter callback for submitting feedback. Each of its three handlers first releases the
 * activity's loading helper. Success then shows a success toast and closes the screen. An API
 * error shows a failure toast, and a server error is left to the base presenter.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class FeedbackSubmitCallback extends ErrorAwarePresenter {

  final FeedbackActivity activity;

  FeedbackSubmitCallback(FeedbackActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onApiError(ApiException errors) {
    // The base onApiError is not called, so this toast is the only report of the failure.
    activity.releaseLoadingHelper();
    activity.showToastResId(R.string.feedback_failed);
  }

  @Override
  public void onServerError(ServerException errors) {
    activity.releaseLoadingHelper();
    // The release runs before delegating, so the loading state is cleared whatever the base
    // handling does.
    super.onServerError(errors);
  }

  public void onFeedbackSent(Void dummy) {
    activity.releaseLoadingHelper();
    activity.showToastResId(R.string.feedback_success);

    // Submission done
    activity.finish();
  }

  @Override
  public void onSuccess(Object object) {
    // The result carries no data; the cast only matches the signature of onFeedbackSent.
    onFeedbackSent((Void) object);
  }
}
