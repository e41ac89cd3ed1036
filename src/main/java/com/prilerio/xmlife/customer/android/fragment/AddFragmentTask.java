package com.prilerio.xmlife.customer.android.fragment;

import android.support.v4.a.ai;

class AddFragmentTask implements Runnable {
    final BaseActivity activity;
    final BaseFragment fragment;

    AddFragmentTask(BaseActivity activity, BaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * The stack entry is added first, so the new fragment's onViewCreated finds its predecessor.
     * The fragment is tagged with its simple class name.
     */
    @Override
    public void run() {
        activity.fragmentStack.add(fragment);
        ai transaction = activity.fragmentManager.a();
        transaction.a(activity.containerId, fragment, fragment.getClass().getSimpleName());
        transaction.a((String) null);
        transaction.a();
        activity.fragmentManager.b();
    }
}
