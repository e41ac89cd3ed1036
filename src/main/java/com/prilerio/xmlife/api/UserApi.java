/*
 * Turns user requests into RxJava Observables by wrapping a fresh order query in a task on each
 * call and returning ObservableUtil.toObservable of that task.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.deal.AccountInfo;
import com.prilerio.xmlife.dto.deal.DealOrderInfo;
import com.prilerio.xmlife.dto.deal.OrderSubmit;


public class UserApi {
    public UserApi() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * Emits no value; the id reaches OrderPaymentApi.confirmPayment.
     */
    public rx.Observable<Void> deleteUser(long id) {
        return ObservableUtil.toObservable(new UserDeleteTask(this, new OrderPaymentApi(), id));
    }

    public rx.Observable<DealOrderInfo> fetchUserToken(String token, OrderSubmit order) {
        return ObservableUtil.toObservable(new UserTokenRequestTask(this, new OrderCheckApi(), token, order));
    }

    /**
     * All ten arguments reach OrderSubmitApi.submitOrder in this order; the boxed necessary and
     * age are stored as given, so a null passes straight through.
     */
    public rx.Observable<AccountInfo> updateProfile(String token, OrderSubmit order, String session, Boolean necessary, Integer age, double height, double weight, String nationality, boolean marital, String occupation) {
        return ObservableUtil.toObservable(new UserProfileUpdateTask(this, new OrderSubmitApi(), token, order, session, necessary, age, height, weight, nationality, marital, occupation));
    }
}
