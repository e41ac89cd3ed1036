/*
 * Keeps the deal_uncompleted flag and the active shopper list current by reacting to bus events.
 * Login, logout, deal push messages and appraisal requests each start service calls, and their
 * callbacks write preferences or post events back on the same bus. The callback classes in this
 * package read and write eventBus, preferences and activeShoppers directly, so those fields are
 * shared state. activeShoppers starts null and goes back to null on logout.
 */
package com.prilerio.xmlife.customer.android.di;

import rx.Observable;
import com.prilerio.xmlife.dto.deal.OrderInfo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.Message2;
import com.prilerio.message2.DealMessage;
import com.prilerio.xmlife.customer.android.AccountHolder;
import com.prilerio.xmlife.customer.android.TokenHolder;
import com.prilerio.xmlife.customer.android.messaging.MessageEvent;
import com.prilerio.xmlife.dto.profile.UserProfile;
import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.api.MetaService;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

/**
 * Deal Manager keeps track of the active (uncompleted) deals and of the active shoppers.
 */
public class DealManager
{

    private final Context context;

    Bus eventBus;

    final SharedPreferences preferences;

    /**
     * Null until the first shopper load succeeds. produceActiveShopperUpdated hands this array out
     * as it is, so a subscriber can receive an event whose shoppers are null.
     */
    UserProfile[] activeShoppers = null;

    public DealManager(final Application application, final Bus eventBus,
                       final SharedPreferences preferences)
    {
        this.context = application;
        this.eventBus = eventBus;
        this.preferences = preferences;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 加载未完成的订单
     */
    final void loadActiveDeals()
    {
        // Errors are replaced by an empty stream, so a failed call writes nothing and leaves the
        // saved deal_uncompleted flag unchanged.
        new PoiService().getActiveDealsNum()
                        .onErrorResumeNext(Observable.<Integer>empty())
                        .doOnNext(new UncompletedDealCallback(this))
                        .subscribe();
    }

    /**
     * 加载订单详情
     */
    private void fetchDealsCount(long dealId)
    {
        // A failed detail request is swallowed the same way, and then no DealUpdateEvent is posted
        // for that deal.
        new PoiService().getDealDetail(dealId)
                        .onErrorResumeNext(Observable.<OrderInfo>empty())
                        .subscribe(new DealsCountCallback(this));
    }

    /**
     * 发送订单结束
     */
    private void sendDealCompletion(final long dealId, final int starNum, final int serviceProblem, final String comments)
    {
        new PoiService().completeDeal(dealId, starNum, serviceProblem, comments)
                        .subscribe(new CompleteDealSubscriber(this, context, dealId, starNum));
    }


    /**
     * One deal message starts three separate requests, and their results arrive in no fixed order.
     */
    private void handleDealMessage(DealMessage dealMessage)
    {
        fetchDealsCount(dealMessage.getDealId());
        loadActiveDeals();
        loadShoppers();
    }


    private void handleRpcMessage(final Message2 message)
    {
        final int msgType = message.getMsgType();

        // Only type 107 is acted on, and the cast relies on that type always arriving as a
        // DealMessage. Every other type is ignored here.
        switch (msgType)
        {
            case 107:
                handleDealMessage((DealMessage)message);
                break;
            default:
                break;
        }
    }

    /**
     * 加载服务商
     */
    final void loadShoppers()
    {
        new MetaService().getShippingSuperShoppers()
                         .subscribe(new ShopperListSubscriber(this, context));
    }

    @Subscribe
    public void completeDeal(final AppraiseRequest command)
    {
        sendDealCompletion(command.dealId, command.starNum, command.serviceProblem, command.comments);
    }

    /**
     * 登录回调
     */
    @Subscribe
    public void onLoggedIn(final TokenHolder holder)
    {
        // 获取未完成的订单并保存
        loadActiveDeals();
        // 获取服务商
        loadShoppers();
    }

    /**
     * 登出回调
     */
    @Subscribe
    public void onLoggedOut(final AccountHolder holder)
    {
        // The shoppers are cleared before posting, so the event sent out carries null.
        activeShoppers = null;
        eventBus.post(produceActiveShopperUpdated());

    }

    @Subscribe
    public void onRpcMessageEvent(MessageEvent event)
    {
        handleRpcMessage(event.getMessage());
    }

    @Produce
    public ActiveShopperEvent produceActiveShopperUpdated()
    {
        return new ActiveShopperEvent(activeShoppers);
    }



    @Subscribe
    public void updateActiveDealsNum(ActiveDealsNumEvent event)
    {
        loadActiveDeals();
    }
}
