package app.subscription;

import cn.jiajixin.nuwa.Hack;

import rx.Subscription;
import rx.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subscription that can contain multiple other Subscriptions and unsubscribe them all at once.
 */
public final class CompositeSubscription implements Subscription {

    /**
     * Created lazily on the first add and set back to null by unsubscribe(); guarded by this object's lock.
     */
    private Set<Subscription> subscriptions;
    /**
     * Volatile so the unlocked checks see a true set by another thread; it never goes back to
     * false.
     */
    private volatile boolean unsubscribed;

    public CompositeSubscription() {
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    /**
     * Calls unsubscribe() on every member even if some throw; the collected throwables go to Exceptions.throwIfAny
     * afterwards, as null when none were thrown.
     */
    private static void unsubscribeAll(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        List<Throwable> es = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        Exceptions.throwIfAny(es);
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    /**
     * Adds a new {@link Subscription} to this <code>CompositeSubscription</code> if the <code>CompositeSubscription</code> is not yet unsubscribed.  If the <code>CompositeSubscription</code>
     * <em>is</em> unsubscribed, <code>add</code> will indicate this by explicitly unsubscribing the new {@link Subscription} as well.
     *
     * @param s
     *            the {@link Subscription} to add
     */
    public void add(final Subscription s) {
        // A member whose isUnsubscribed() is already true is dropped without being stored.
        if (s.isUnsubscribed()) {
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                // Rechecked under the lock because unsubscribe() may have run since the unlocked check.
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        subscriptions = new HashSet<Subscription>(4);
                    }
                    subscriptions.add(s);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        s.unsubscribe();
    }

    @Override
    public void unsubscribe() {
        if (unsubscribed) {
            return;
        }
        Set<Subscription> list;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            // The set is detached under the lock and its members are handled outside it, so their
            // unsubscribe() calls never run while this lock is held.
            list = subscriptions;
            subscriptions = null;
        }

        unsubscribeAll(list);
    }

    public void remove(final Subscription s) {
        if (unsubscribed) {
            return;
        }
        boolean unsubscribe = false;
        synchronized (this) {
            if (unsubscribed || subscriptions == null) {
                return;
            }
            // unsubscribe() runs only when remove returned true, so a member not in the set, or removed
            // twice, is left alone.
            unsubscribe = subscriptions.remove(s);
        }
        if (unsubscribe) {
            // if we removed successfully we then need to call unsubscribe on it (outside of the lock)
            s.unsubscribe();
        }
    }
}
