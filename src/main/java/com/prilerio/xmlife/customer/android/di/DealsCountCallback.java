/*
 * Receives the fetched order details for one deal and passes them on unchanged as a
 * DealUpdateEvent on the DealManager's bus.
 */
package com.prilerio.xmlife.customer.android.di;

import rx.functions.Action1;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.deal.OrderInfo;

/**
 * 收到订单详情后发出DealUpdateEvent
 */
class DealsCountCallback implements Action1<OrderInfo>
{

    DealsCountCallback(final DealManager dealManagerProvider)
    {
        this.dealManager = dealManagerProvider;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(final OrderInfo orderInfo)
    {
        // Every update posted from this callback carries type 1, whatever the order's state.
        this.dealManager.eventBus.post(new DealUpdateEvent(orderInfo, 1));
    }

    final DealManager dealManager;

}
