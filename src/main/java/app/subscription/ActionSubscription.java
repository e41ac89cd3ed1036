package app.subscription;

import cn.jiajixin.nuwa.Hack;

import rx.Subscription;
import rx.functions.Action0;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs its action at most once, on the first unsubscribe() call; isUnsubscribed() reports whether that call has
 * happened.
 */
public final class ActionSubscription implements Subscription {
    // The updater looks up the field "a" by name
    static final AtomicIntegerFieldUpdater<ActionSubscription> unsubscribedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ActionSubscription.class, "a");
    /**
     * Must stay a volatile int for the updater; 0 until the first unsubscribe(), then 1 for good.
     */
    volatile int a = 0;

    private final Action0 action;

    public ActionSubscription() {
        action = null;
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    private ActionSubscription(Action0 action) {
        this.action = action;
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    public static ActionSubscription create(Action0 action) {
        return new ActionSubscription(action);
    }

    public static ActionSubscription createEmpty(){
        return new ActionSubscription();
    }

    @Override
    public boolean isUnsubscribed() {
        return a != 0;
    }

    @Override
    public final void unsubscribe() {
        // Only the caller that wins the 0-to-1 swap runs the action, so concurrent or repeated
        // calls run it once.
        if (unsubscribedUpdater.compareAndSet(this, 0, 1)) {
            if(action != null) {
                action.call();
            }
        }
    }
}
