/*
 * Keeps a lock flag for cart updates and delays any progress display. lockUiBriefly sets the flag
 * and posts an UnlockUiRunnable 500 ms later, which shows progress only if the flag is still set.
 * Every cart-changed or cart-error callback clears the flag through unlockUi, so a reply within
 * 500 ms shows no progress.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart.listener;

import android.os.Handler;

import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.List;

public class ShoppingCartChangeListener {

    /**
     * Package-private so UnlockUiRunnable can read it; only lockUiFor sets it to true.
     */
    boolean lockUi = false;

    /**
     * Created without a Looper, so it posts to the thread that built this listener.
     */
    private Handler handler = new Handler();
    private Runnable unlockRunnable = new UnlockUiRunnable(this);

    /**
     * Removes any earlier pending check before posting a new one. A pending check finds the flag false after
     * an unlock and does nothing.
     */
    private void lockUiFor(long millis){
        lockUi = true;
        AppLogger.logInfo("ShoppingCartChangedListener", "--------------is lockUi: " + lockUi);
        handler.removeCallbacks(unlockRunnable);
        handler.postDelayed(unlockRunnable, millis);
    }


    public void onCartChanged() {
        unlockUi();
    }

    public void onCartChanged(String payLoad) {
        unlockUi();
    }

    public void onCartChanged(List<ShopPromotions> promotions) {
        unlockUi();
    }

    public void showProgress() {
        AppLogger.logInfo("ShoppingCartChangedListener", "--------------show progress");
    }


    public void onCartError(String errorMsg) {
        unlockUi();
    }


    public void dismissProgress() {
        AppLogger.logInfo("ShoppingCartChangedListener", "--------------dismiss progress");
    }

    public boolean isLockUi(){
        return lockUi;
    }

    public void lockUiBriefly(){
        lockUiFor(500);
    }

    public void unlockUi(){
        lockUi = false;
        dismissProgress();
    }


}
