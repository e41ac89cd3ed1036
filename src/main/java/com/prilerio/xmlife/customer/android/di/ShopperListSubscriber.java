/*
 * Receives the shopper list loaded by DealManager.loadShoppers, stores it on the manager and posts
 * an ActiveShopperEvent carrying it.
 */
package com.prilerio.xmlife.customer.android.di;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.profile.UserProfile;

/**
 * 接收服务商列表并发出ActiveShopperEvent
 */
class ShopperListSubscriber extends ErrorAwarePresenter<UserProfile[]>
{

    ShopperListSubscriber(final DealManager dealManager, final Context context)
    {
        super(context);
        this.dealManager = dealManager;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    public void onShoppersLoaded(final UserProfile[] shoppers)
    {
        // The array is stored before posting because produceActiveShopperUpdated reads
        // activeShoppers. In the reverse order the event would carry the previous list.
        this.dealManager.activeShoppers = shoppers;
        this.dealManager.eventBus.post(this.dealManager.produceActiveShopperUpdated());
    }

    @Override
    public void onSuccess(UserProfile[] result)
    {
        onShoppersLoaded(result);
    }

    final DealManager dealManager;

}
