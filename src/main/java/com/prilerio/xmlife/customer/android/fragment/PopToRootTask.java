/*
 * Asks every fragment above index 0 to pop, top first, so a stack of four makes three pop requests
 * and leaves only the root.
 */
package com.prilerio.xmlife.customer.android.fragment;

class PopToRootTask implements Runnable {
    final BaseActivity activity;

    PopToRootTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = activity.fragmentStack.size() - 1; i > 0; i--) {
            BaseFragment fragment = activity.fragmentStack.get(i);
            fragment.requestPop();
        }
    }
}
