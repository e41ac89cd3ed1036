/*
 * Deferred task that, when run, builds view modules for a loaded category on the presenter's
 * fragment and then calls showCategoriesOrEmpty.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.ProductCategory;

class ApplyCategoryRunnable implements Runnable {
    final LoginGatePresenter presenter;
    final ProductCategory category;

    ApplyCategoryRunnable(LoginGatePresenter presenter, ProductCategory category) {
      this.presenter = presenter;
      this.category = category;
    }

    @Override
    public void run() {

      /** 生成View Module **/
      presenter.fragment.applyCategory(category);

      // This runs after applyCategory so that it sees the newly built modules.
      presenter.fragment.showCategoriesOrEmpty();
    }
  }
