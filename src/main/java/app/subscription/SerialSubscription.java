package app.subscription;

import cn.jiajixin.nuwa.Hack;

import rx.Subscription;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Subscription holding one replaceable subscription; replacing it does not unsubscribe the previous one,
 * unsubscribing unsubscribes the current one.
 */
public final class SerialSubscription implements Subscription {
    // The updater looks up the field "a" by name
    static final AtomicReferenceFieldUpdater<SerialSubscription, SerialState> stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SerialSubscription.class, SerialState.class, "a");
    /**
     * Replaced whole by compare-and-set, never mutated; starts with Subscriptions.empty() so unsubscribe()
     * always has a member to call.
     */
    volatile SerialState a = new SerialState(false, Subscriptions.empty());

    public SerialSubscription() {
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    public void set(Subscription s) {
        if (s == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        // Retries when another thread swapped the state between the read and the swap.
        for (;;) {
            SerialState oldState = a;
            // Once unsubscribed, a newly set member gets unsubscribe() right away instead of being stored.
            if (oldState.unsubscribed) {
                s.unsubscribe();
                return;
            } else {
                // The previous member is dropped without a unsubscribe() call, unlike in
                // MultipleAssignmentSubscription.
                SerialState newState = oldState.withSubscription(s);
                if (stateUpdater.compareAndSet(this, oldState, newState)) {
                    return;
                }
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return a.unsubscribed;
    }

    @Override
    public void unsubscribe() {
        for (;;) {
            SerialState oldState = a;
            if (oldState.unsubscribed) {
                return;
            } else {
                SerialState newState = oldState.markUnsubscribed();
                if (stateUpdater.compareAndSet(this, oldState, newState)) {
                    // Only the thread whose swap marked the state unsubscribed calls unsubscribe() on the
                    // held member, so it runs once.
                    oldState.subscription.unsubscribe();
                    return;
                }
            }
        }
    }
}
