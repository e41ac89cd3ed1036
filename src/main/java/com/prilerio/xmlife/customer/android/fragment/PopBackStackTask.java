/*
 * Pops the top back-stack entry. FragmentManager performs this pop asynchronously, and it has no
 * effect on an empty back stack.
 */
package com.prilerio.xmlife.customer.android.fragment;

class PopBackStackTask implements Runnable {
    final BaseActivity activity;

    PopBackStackTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.fragmentManager.popBackStack();
    }
}
