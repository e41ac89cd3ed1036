package com.prilerio.xmlife.customer.android.ui.basic.presenter;

import i.q;

public class SubscriptionPresenter implements Presenter {

    /**
     * Collects the result of every execute call so one unsubscribe acts on all of them.
     */
    private i.j.b_2 subscriptions;

    public SubscriptionPresenter() {
        subscriptions = new i.j.b_2();
    }

    public void unsubscribe() {
        subscriptions.g_();
    }

    public <T> void execute(i.a_2<T> observable, q<T> subscriber) {
        subscriptions.a(observable.b(subscriber));
    }

}
