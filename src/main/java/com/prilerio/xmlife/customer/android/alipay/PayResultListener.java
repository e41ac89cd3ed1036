/*
 * Callback that receives each parsed Alipay payment result from PayHandler.
 */
package com.prilerio.xmlife.customer.android.alipay;

/**
 * 支付结果回调监听器
 */
public interface PayResultListener {

    void onResult(PaymentResult result);
}
