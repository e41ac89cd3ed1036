/*
 * Failure path: hides the loading view and sets a hard-coded failure title, without changing the
 * list's visibility.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import android.view.View;

class PromotionDetailFailureTask implements Runnable {
    final PromotionDetailCallback callback;

    PromotionDetailFailureTask(PromotionDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.loadingView.setVisibility(View.GONE);
        callback.fragment.getTitleBar().setTitle("加载失败...");
    }
}
