/*
 * Receives the hot-product request result for NearbyBuyFactory. On success the array is queued
 * through runWhenReady as an ApplyProductsRunnable. On error the base handling runs, then showList
 * is called.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.Product;

class NearbyBuyPresenter extends ErrorAwarePresenter<Product[]> {
    final NearbyBuyFactory fragment;

    NearbyBuyPresenter(NearbyBuyFactory fragment, Context context) {
      super(context);
      this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      fragment.showList();
    }

    public void onProductsLoaded(Product[] products) {
      fragment.runWhenReady(new ApplyProductsRunnable(this, products));
    }

    @Override
    public void onSuccess(Product[] response) {
      onProductsLoaded(response);
    }
  }
