/*
 * Turns order requests into RxJava Observables; each method builds a new task around a fresh
 * request object, passes its arguments through, and returns ObservableUtil.toObservable of that
 * task.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.cart.CartPriceInfo;
import com.prilerio.xmlife.dto.cart.ShoppingCart;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.List;


/**
 * 订单请求实现
 */
public class OrderApi {
    public OrderApi() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * The id goes to ExpireProductDeleteRequest.requestDeleteExpireProductDefault through
     * OrderDetailTask.
     */
    public rx.Observable<CartPriceInfo> getOrderDetail(long id) {
        return ObservableUtil.toObservable(new OrderDetailTask(this, new ExpireProductDeleteRequest(), id));
    }

    public rx.Observable<Void> updateLocation(Long id, double[] price) {
        return ObservableUtil.toObservable(new SaveRecordRequest(this, new RePurchaseRequest(), id, price));
    }

    /**
     * key and page become OrderStatusTask's key and id and reach
     * requestEditAndReturnDetailDefault(key, page).
     */
    public rx.Observable<List<ShopPromotions>> listOrdersByStatus(String key, int page) {
        return ObservableUtil.toObservable(new OrderStatusTask(this, new ShoppingCartEditDetailRequest(), key, page));
    }

    public rx.Observable<List<ShopPromotions>> listOrders(String key, boolean service) {
        return ObservableUtil.toObservable(new SetEnabledRequest(this, new TickProductRequest(), key, service));
    }

    public rx.Observable<List<ShopPromotions>> listAllOrders(boolean service) {
        // The service flag goes to requestShoppingCartDetailDefault through OrderListTask2's id
        // field.
        return ObservableUtil.toObservable(new OrderListTask2(this, new ShoppingCartDetailQuery(), service));
    }

    /**
     * price, status and sbui are handed in that order to a SaveSeriesRequest built around a new
     * SwitchAreaRequest.
     */
    public rx.Observable<ShoppingCart> calculateOrder(double[] price, int status, String sbui) {
        return ObservableUtil.toObservable(new SaveSeriesRequest(this, new SwitchAreaRequest(), price, status, sbui));
    }

    /**
     * Emits no value; key and page reach ShoppingCartEditRequest.requestEditDefault through
     * OrderCancelTask.
     */
    public rx.Observable<Void> setOrderStatus(String key, int page) {
        return ObservableUtil.toObservable(new OrderCancelTask(this, new ShoppingCartEditRequest(), key, page));
    }

    public rx.Observable<List<ShopPromotions>> listOrderHistory(String key, boolean service) {
        return ObservableUtil.toObservable(new SetVisibleRequest(this, new TickShopRequest(), key, service));
    }
}
