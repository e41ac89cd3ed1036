/*
 * Presenter for the nearby product search. A successful list of store search results is queued to
 * the fragment's updateUI through ShowProductsRunnable, and both kinds of error end the fragment's
 * refresh.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.deal.StoreSearchResult;

import java.util.List;

class NearbyProductsPresenter extends ErrorAwarePresenter {
    final NearbyCustomerBuyFragment fragment;

    NearbyProductsPresenter(NearbyCustomerBuyFragment fragment, Context context) {
      super(context);
      this.fragment = fragment;
    }

    @Override
    public void onApiError(ApiException apiError) {
      fragment.onRefreshFinished();
    }

    @Override
    public void onServerError(ServerException serverError) {
      super.onServerError(serverError);
      fragment.onRefreshFinished();
    }

    public void onProductsLoaded(List<StoreSearchResult> products) {
      fragment.runWhenReady(new ShowProductsRunnable(this, products));
    }

    /**
     * The presenter is raw-typed, so the response arrives as Object and is cast unchecked. A
     * response that is not a List would throw ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response) {
      onProductsLoaded((List<StoreSearchResult>) response);
    }
  }
