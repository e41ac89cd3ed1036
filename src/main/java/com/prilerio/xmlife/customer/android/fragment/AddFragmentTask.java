/*
 * Pushes one fragment by adding it to the activity's own stack list, then adding it to the
 * container as a back-stack entry tagged with its simple class name.
 */
package com.prilerio.xmlife.customer.android.fragment;

import android.support.v4.app.FragmentTransaction;

class AddFragmentTask implements Runnable {
    final BaseActivity activity;
    final BaseFragment fragment;

    AddFragmentTask(BaseActivity activity, BaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Added before the commit, so trimStack, which runs on the back-stack change, finds the
        // list one longer than the new back-stack count and keeps the entry.
        activity.fragmentStack.add(fragment);
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        transaction.add(activity.containerId, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack((String) null);
        transaction.commit();
        // Runs the committed transaction now instead of on a later looper turn.
        activity.fragmentManager.executePendingTransactions();
    }
}
