/*
 * Delayed check posted by ShoppingCartChangeListener: it logs the lock flag and calls showProgress
 * only if the listener is still locked when it runs.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart.listener;

import com.prilerio.xmlife.customer.android.logging.AppLogger;

class UnlockUiRunnable implements Runnable{

    final ShoppingCartChangeListener listener;

    UnlockUiRunnable(ShoppingCartChangeListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        AppLogger.logInfo("ShoppingCartChangedListener", "--------------is lockUi(2): " + listener.lockUi);
        if(listener.isLockUi()){
            listener.showProgress();
        }
    }
}
