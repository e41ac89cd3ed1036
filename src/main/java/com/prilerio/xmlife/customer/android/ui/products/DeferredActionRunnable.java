/*
 * Wraps the fragment's showShareDialog in a Runnable so opening the share dialog can be posted and
 * run later.
 */
package com.prilerio.xmlife.customer.android.ui.products;

class DeferredActionRunnable implements Runnable {

    final ProductDetailFragment fragment;

    DeferredActionRunnable(final ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showShareDialog();
    }
}
