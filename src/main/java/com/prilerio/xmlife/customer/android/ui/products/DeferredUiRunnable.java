package com.prilerio.xmlife.customer.android.ui.products;

/**
 * Lets goBack be handed off and run later; it keeps the fragment reachable until then.
 */
class DeferredUiRunnable implements Runnable {

    final ProductDetailFragment fragment;

    DeferredUiRunnable(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.goBack();
    }

}
