/*
 * Deferred task that, when run, builds view modules from a loaded product array on the presenter's
 * fragment and then calls showCategoriesOrEmpty.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.Product;

/**
 * 生成ViewModules
 */
class ApplyProductsRunnable implements Runnable {
    final NearbyBuyPresenter presenter;
    final Product[] products;

    ApplyProductsRunnable(NearbyBuyPresenter presenter, Product[] products) {
      this.presenter = presenter;
      this.products = products;
    }

    @Override
    public void run() {
      /** 生成View Module **/
      presenter.fragment.applyProducts(products);
      // This runs after applyProducts so that it sees the newly built modules.
      presenter.fragment.showCategoriesOrEmpty();
    }
  }
