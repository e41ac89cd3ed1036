/*
 * Receives the category request result for LoginGateFactory. On success it queues an
 * ApplyCategoryRunnable through runWhenReady. On error it runs the base handling, then calls
 * showList on the fragment.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class LoginGatePresenter extends ErrorAwarePresenter<ProductCategory> {
    final LoginGateFactory fragment;

    LoginGatePresenter(LoginGateFactory fragment, Context context) {
      super(context);
      this.fragment = fragment;
    }

    public void onCategoryLoaded(ProductCategory category) {
      // The category is not applied here directly; the fragment runs it when it is ready.
      fragment.runWhenReady(new ApplyCategoryRunnable(this, category));
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      fragment.showList();
    }

    @Override
    public void onSuccess(ProductCategory response) {
      onCategoryLoaded(response);
    }
  }
