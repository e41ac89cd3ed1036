package com.prilerio.xmlife.customer.android.ui.products;

/**
 * Starts the fragment's enter animation once its views are laid out.
 */
class EnterAnimationRunnable implements Runnable {
    final ScaleTransitionFragment fragment;

    EnterAnimationRunnable(ScaleTransitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ScaleTransitionFragment.runEnterAnimation(fragment);
    }
}
