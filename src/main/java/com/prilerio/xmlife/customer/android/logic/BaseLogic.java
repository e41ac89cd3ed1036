package com.prilerio.xmlife.customer.android.logic;

import android.content.Context;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.functions.Action1;

/**
 * Base of the screens' logic objects. The app keeps one of each kind (see LogicHolder); a screen
 * that holds it gets each answer as a state message on its handler: what is the answer's code,
 * obj its data.
 */
public abstract class BaseLogic {

    protected final Context context;
    private final List<Handler> handlers = new CopyOnWriteArrayList<Handler>();

    protected BaseLogic(Context context) {
        this.context = context;
    }

    void addHandler(Handler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    protected void sendMessage(int what, Object obj) {
        for (Handler handler : handlers) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    /**
     * Runs the call: its answer goes out as okWhat (the screens check the data's type), a failed
     * call as failWhat without data.
     */
    protected <T> void send(Observable<T> call, final int okWhat, final int failWhat) {
        call.subscribe(new Action1<T>() {
            @Override
            public void call(T value) {
                sendMessage(okWhat, value);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                sendMessage(failWhat, null);
            }
        });
    }
}
