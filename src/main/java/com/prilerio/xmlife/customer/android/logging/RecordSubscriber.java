/*
 * Receives the outcome of a NetworkRecorder record call and discards every notification, errors
 * included.
 */
package com.prilerio.xmlife.customer.android.logging;

import rx.Subscriber;

class RecordSubscriber extends Subscriber<Void> {
    final NetworkRecorder recorder;

    RecordSubscriber(NetworkRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onError(Throwable te) {

    }

    @Override
    public void onNext(Void aVoid) {

    }

    @Override
    public void onCompleted() {

    }
}
