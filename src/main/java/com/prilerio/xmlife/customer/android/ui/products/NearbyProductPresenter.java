/*
 * Handles a single-product lookup for NearbyCustomerBuyFragment. On success it opens the product,
 * or shows a toast when the response is empty. Errors fall to the base presenter.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.Product;

class NearbyProductPresenter extends ErrorAwarePresenter<Product> {
    final NearbyCustomerBuyFragment fragment;

    NearbyProductPresenter(NearbyCustomerBuyFragment fragment, Context context) {
      super(context);
      this.fragment = fragment;
    }

    @Override
    public void onSuccess(Product response) {
      onProductLoaded(response);
    }

    public void onProductLoaded(Product product) {
      // A successful response may still carry no product. That case is reported with a not-exist
      // toast instead of being treated as an error.
      if (product == null) {
        fragment.showActivityToastResId(R.string.nearby_product_not_exist_toast);
      } else {
        fragment.openProduct(product);
      }
    }
  }
