/*
 * Starts an Alipay payment on a background thread and hands the result to one registered listener.
 * pay wraps the order string in a PayRunnable on a new thread, which posts the raw result to this
 * object's handler. PayHandler then parses it and calls whatever listener setListener last stored.
 */
package com.prilerio.xmlife.customer.android.alipay;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logging.AppLogger;

/**
 * 支付宝支付辅助类
 */
public class AlipayUtils {

    private static AlipayUtils instance = new AlipayUtils();

    PayResultListener listener;

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, so this
     * binds to whichever thread first loads the class, and the listener runs on that thread.
     */
    Handler handler = new PayHandler(this);

    public AlipayUtils() {

    }

    public static AlipayUtils getInstance() {
        return instance;
    }

    /**
     * 阿里支付
     *
     * @param info 支付信息
     */
    public void pay(Activity context, String info) {
        try {
            AppLogger.logInfo("AlipayUtils", "start pay");
            final String orderInfo = info;

            Runnable payRunnable = new PayRunnable(this, context, orderInfo);

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context.getApplicationContext(), R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public void setListener(PayResultListener listener) {
        this.listener = listener;
    }
}
