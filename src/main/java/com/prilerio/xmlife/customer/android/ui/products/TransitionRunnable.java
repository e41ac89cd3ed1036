package com.prilerio.xmlife.customer.android.ui.products;

/**
 * Wraps the enter animation in a Runnable, so it can be scheduled instead of called directly.
 */
class TransitionRunnable implements Runnable {
    final ScaleTransitionFragment fragment;

    TransitionRunnable(ScaleTransitionFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void run() {
      ScaleTransitionFragment.runEnterAnimation(fragment);
    }
  }
