package app.subscription;

import cn.jiajixin.nuwa.Hack;

import rx.Subscription;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Subscription holding one replaceable subscription; setting a new one unsubscribes the previous one.
 */
public final class MultipleAssignmentSubscription implements Subscription {
    // The updater looks up the field "a" by name
    static final AtomicReferenceFieldUpdater<MultipleAssignmentSubscription, MultipleAssignmentState> stateUpdater = AtomicReferenceFieldUpdater.newUpdater(MultipleAssignmentSubscription.class, MultipleAssignmentState.class, "a");
    /**
     * Starts with Subscriptions.empty() so the first set() and unsubscribe() always have a previous member
     * to call unsubscribe() on.
     */
    volatile MultipleAssignmentState a = new MultipleAssignmentState(false, Subscriptions.empty());

    public MultipleAssignmentSubscription() {
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    public void set(Subscription s) {
        if (s == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        // Loops until its compare-and-set wins; a lost race rereads the state.
        for (;;) {
            MultipleAssignmentState oldState = a;
            // After unsubscribe() has run, any member passed to set() gets unsubscribe() at once and is never
            // stored.
            if (oldState.unsubscribed) {
                s.unsubscribe();
                return;
            } else {
                MultipleAssignmentState newState = oldState.withSubscription(s);
                if (stateUpdater.compareAndSet(this, oldState, newState)) {
                    // unsubscribe() goes to the member this swap replaced, after the swap succeeded, so
                    // each replaced member gets it once.
                    oldState.subscription.unsubscribe();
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
            MultipleAssignmentState oldState = a;
            if (oldState.unsubscribed) {
                return;
            } else {
                MultipleAssignmentState newState = oldState.markUnsubscribed();
                // Only the thread that flips the flag calls unsubscribe() on the current member.
                if (stateUpdater.compareAndSet(this, oldState, newState)) {
                    oldState.subscription.unsubscribe();
                    return;
                }
            }
        }
    }
}
