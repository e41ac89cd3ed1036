/*
 * Adds each subscription started through execute to one CompositeSubscription, so that a single
 * unsubscribe call ends them all. By RxJava's rules, subscriptions added afterwards are
 * unsubscribed at once.
 */
package com.prilerio.xmlife.customer.android.ui.basic.presenter;

import rx.Subscriber;

public class SubscriptionPresenter implements Presenter {

    private rx.subscriptions.CompositeSubscription subscriptions;

    public SubscriptionPresenter() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    public <T> void execute(rx.Observable<T> observable, Subscriber<T> subscriber) {
        subscriptions.add(observable.subscribe(subscriber));
    }

}
