/*
 * Handles the reply to a deal completion request. On success it posts a DealCompletedEvent with
 * the deal id and star count, then asks the DealManager to reload the shopper list and the active
 * deal count.
 */
package com.prilerio.xmlife.customer.android.di;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class CompleteDealSubscriber extends ErrorAwarePresenter
{

    CompleteDealSubscriber(final DealManager dealManager, final Context context,
                           final long dealId,  final int starNum
    )
    {
        super(context);
        this.dealManager = dealManager;
        this.dealId = dealId;
        this.starNum = starNum;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The argument carries no data. The deal id and star count come from the constructor, and the
     * event is posted before either reload starts.
     */
    public void onDealCompleted(final Void nothing)
    {
        this.dealManager.eventBus.post(new DealCompletedEvent(this.dealId, this.starNum));

        //获取服务商列表
        this.dealManager.loadShoppers();

        //获取未完成数量
        this.dealManager.loadActiveDeals();
    }

    @Override
    public void onSuccess(Object result)
    {
        onDealCompleted((Void) result);
    }

    final DealManager dealManager;
    final long dealId;
    final int starNum;

}
