/*
 * Runnable that calls refresh on its UpgradeChecker when it runs, so the refresh can be queued as
 * a task.
 */
package com.prilerio.xmlife.customer.android.utils;

class DelayedRefresh implements Runnable {
    final UpgradeChecker owner;

    DelayedRefresh(UpgradeChecker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.refresh();
    }
}
