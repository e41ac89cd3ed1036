package com.prilerio.xmlife.customer.android.di;

import cn.jiajixin.nuwa.Hack;

/**
 * 定单完成的通知
 */
public class DealCompletedEvent
{

    /**
     * Carries the ids given to sendDealCompletion, so listeners can tell which deal finished.
     */
    public DealCompletedEvent(final long dealId, final int starNum)
    {
        this.dealId = dealId;
        this.starNum = starNum;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    public long getDealId()
    {
        return dealId;
    }

    public int getStarNum()
    {
        return starNum;
    }

    private final long dealId;
    private final int starNum;

}
