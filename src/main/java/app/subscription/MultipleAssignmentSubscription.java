package app.subscription;

import cn.jiajixin.nuwa.Hack;

import i.r;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Subscription holding one replaceable subscription; setting a new one unsubscribes the previous one.
 */
public final class MultipleAssignmentSubscription implements r {
    // The updater looks up the field "a" by name
    static final AtomicReferenceFieldUpdater<MultipleAssignmentSubscription, MultipleAssignmentState> stateUpdater = AtomicReferenceFieldUpdater.newUpdater(MultipleAssignmentSubscription.class, MultipleAssignmentState.class, "a");
    /**
     * Starts with Subscriptions.empty() so the first set() and g_() always have a previous member
     * to call g_() on.
     */
    volatile MultipleAssignmentState a = new MultipleAssignmentState(false, Subscriptions.empty());

    public MultipleAssignmentSubscription() {
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    public void set(r s) {
        if (s == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        // Loops until its compare-and-set wins; a lost race rereads the state.
        for (;;) {
            MultipleAssignmentState oldState = a;
            // After g_() has run, any member passed to set() gets g_() at once and is never
            // stored.
            if (oldState.unsubscribed) {
                s.g_();
                return;
            } else {
                MultipleAssignmentState newState = oldState.withSubscription(s);
                if (stateUpdater.compareAndSet(this, oldState, newState)) {
                    // g_() goes to the member this swap replaced, after the swap succeeded, so
                    // each replaced member gets it once.
                    oldState.subscription.g_();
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
            MultipleAssignmentState oldState = a;
            if (oldState.unsubscribed) {
                return;
            } else {
                MultipleAssignmentState newState = oldState.markUnsubscribed();
                // Only the thread that flips the flag calls g_() on the current member.
                if (stateUpdater.compareAndSet(this, oldState, newState)) {
                    oldState.subscription.g_();
                    return;
                }
            }
        }
    }
}
