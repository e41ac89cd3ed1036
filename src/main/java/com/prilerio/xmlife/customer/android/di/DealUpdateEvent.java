package com.prilerio.xmlife.customer.android.di;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.deal.OrderInfo;

/**
 * 订单更新事件
 */
public class DealUpdateEvent
{

    /**
     * DealsCountCallback always passes type 1; deal may be null.
     */
    public DealUpdateEvent(final OrderInfo deal, final int type)
    {
        this.deal = deal;
        this.type = type;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    public OrderInfo getDeal()
    {
        return deal;
    }

    public int getType()
    {
        return type;
    }

    private final OrderInfo deal;
    private final int type;

}
