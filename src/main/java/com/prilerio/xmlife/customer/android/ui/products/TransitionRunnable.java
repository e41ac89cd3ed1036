package com.prilerio.xmlife.customer.android.ui.products;

/**
 * Wraps runEnterAnimation in a Runnable, so it can be scheduled instead of called directly.
 */
class TransitionRunnable implements Runnable {
    final ScaleTransitionFragment fragment;

    TransitionRunnable(ScaleTransitionFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void run() {
      fragment.runEnterAnimation();
    }
  }
