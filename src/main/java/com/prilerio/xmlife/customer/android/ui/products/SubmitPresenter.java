/*
 * Tracks the product submit request for CustomerProductActivity. On success it shows a toast,
 * releases the loading helper and closes the activity. On API or server errors it runs the base
 * handling and releases the helper.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class SubmitPresenter extends ErrorAwarePresenter<Void> {
    final CustomerProductActivity activity;

    SubmitPresenter(CustomerProductActivity activity, Context context) {
      super(context);
      this.activity = activity;
    }

    @Override
    public void onApiError(ApiException apiError) {
      super.onApiError(apiError);
      activity.releaseLoadingHelper();
    }

    @Override
    public void onServerError(ServerException serverError) {
      super.onServerError(serverError);
      activity.releaseLoadingHelper();
    }

    public void handleSubmitSuccess(Void response) {
      activity.showToastResId(R.string.add_product_success);
      activity.releaseLoadingHelper();
      // Finishing comes last, after the toast and loading release have used the activity.
      activity.finish();
    }

    @Override
    public void onSuccess(Void response) {
      handleSubmitSuccess(response);
    }

    @Override
    public void onFinish() {
      super.onFinish();
      // Clears the activity's reference to the request once it finishes, after the base cleanup.
      activity.submitRequest = null;
    }
  }
