package app.subscription;

import cn.jiajixin.nuwa.Hack;

import i.r;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Subscription holding one replaceable subscription; replacing it does not unsubscribe the previous one,
 * unsubscribing unsubscribes the current one.
 */
public final class SerialSubscription implements r {
    // The updater looks up the field "a" by name
    static final AtomicReferenceFieldUpdater<SerialSubscription, SerialState> stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SerialSubscription.class, SerialState.class, "a");
    /**
     * Replaced whole by compare-and-set, never mutated; starts with Subscriptions.empty() so g_()
     * always has a member to call.
     */
    volatile SerialState a = new SerialState(false, Subscriptions.empty());

    public SerialSubscription() {
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    public void set(r s) {
        if (s == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        // Retries when another thread swapped the state between the read and the swap.
        for (;;) {
            SerialState oldState = a;
            // Once unsubscribed, a newly set member gets g_() right away instead of being stored.
            if (oldState.unsubscribed) {
                s.g_();
                return;
            } else {
                // The previous member is dropped without a g_() call, unlike in
                // MultipleAssignmentSubscription.
                SerialState newState = oldState.withSubscription(s);
                if (stateUpdater.compareAndSet(this, oldState, newState)) {
                    return;
                }
            }
        }
    }

    @Override
    public boolean a() {
        return a.unsubscribed;
    }

    @Override
    public void g_() {
        for (;;) {
            SerialState oldState = a;
            if (oldState.unsubscribed) {
                return;
            } else {
                SerialState newState = oldState.markUnsubscribed();
                if (stateUpdater.compareAndSet(this, oldState, newState)) {
                    // Only the thread whose swap marked the state unsubscribed calls g_() on the
                    // held member, so it runs once.
                    oldState.subscription.g_();
                    return;
                }
            }
        }
    }
}
