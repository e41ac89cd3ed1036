/*
 * Saves, as a boolean preference, whether any deals remain unfinished, using the count loaded by
 * DealManager.loadActiveDeals.
 */
package com.prilerio.xmlife.customer.android.di;

import rx.functions.Action1;

import cn.jiajixin.nuwa.Hack;

/**
 * 获取到未完成订单的数量，保存是否有未完成的订单
 */
class UncompletedDealCallback implements Action1<Integer>
{

    UncompletedDealCallback(final DealManager dealManager)
    {
        this.dealManager = dealManager;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(Integer count)
    {
        // Example: a count of 3 gives true, and 0 or any negative count gives false. A null count
        // would fail on unboxing.
        final boolean uncompleted = count > 0;
        dealManager.preferences.edit().putBoolean("deal_uncompleted", uncompleted).apply();
    }

    final DealManager dealManager;
}
