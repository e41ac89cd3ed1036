/*
 * Tracks the image upload for CustomerProductActivity. The uploaded image's URL leads straight
 * into submitProduct, so the upload and the submit run in sequence. API and server errors run the
 * base handling and release the loading helper, and onFinish drops the activity's upload request
 * reference.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

/**
 * 上传图片
 */
class UploadPresenter extends ErrorAwarePresenter<String> {
    final CustomerProductActivity activity;

    UploadPresenter(CustomerProductActivity activity, Context context) {
      super(context);
      this.activity = activity;
    }

    @Override
    public void onApiError(ApiException apiError) {
      super.onApiError(apiError);
      // A failed upload never reaches the submit step, so the loading state has to end here.
      activity.releaseLoadingHelper();
    }

    @Override
    public void onServerError(ServerException serverError) {
      super.onServerError(serverError);
      activity.releaseLoadingHelper();
    }

    public void handleUploadedUrl(String url) {
      // The product is submitted after imageUrl is set, so it carries the uploaded image.
      activity.imageUrl = url;
      activity.submitProduct();
    }

    @Override
    public void onSuccess(String response) {
      handleUploadedUrl(response);
    }

    @Override
    public void onFinish() {
      super.onFinish();
      // Clears the activity's handle on the upload once the request finishes.
      activity.uploadRequest = null;
    }
  }
