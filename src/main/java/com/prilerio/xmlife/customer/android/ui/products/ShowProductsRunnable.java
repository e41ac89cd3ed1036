/*
 * Deferred task that passes a loaded product list to the fragment's updateUI. The list is
 * raw-typed, so the unchecked warning is suppressed.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import java.util.List;

class ShowProductsRunnable implements Runnable {
    final NearbyProductsPresenter presenter;
    final List products;

    ShowProductsRunnable(NearbyProductsPresenter presenter, List products) {
      this.presenter = presenter;
      this.products = products;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
      presenter.fragment.updateUI(products);
    }
  }
