package com.prilerio.xmlife.customer.android.ui.order;

import android.util.SparseArray;

import cn.jiajixin.nuwa.Hack;

/**
 * Maps the integer payment type codes 1 to 4 to display names. The order of the put calls doesn't
 * matter, because SparseArray keeps its keys sorted.
 */
final class PaymentTypeNames extends SparseArray<String> {

    PaymentTypeNames() {
        put(1, "支付宝");
        put(3, "小美余额");
        put(2, "微信钱包");
        put(4, "微信支付");
        Class<Hack> hackClass = Hack.class;
    }
}
