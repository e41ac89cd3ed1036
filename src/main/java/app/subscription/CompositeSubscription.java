package app.subscription;

import cn.jiajixin.nuwa.Hack;

import i.r;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subscription that can contain multiple other Subscriptions and unsubscribe them all at once.
 */
public final class CompositeSubscription implements r {

    /**
     * Created lazily on the first add and set back to null by g_(); guarded by this object's lock.
     */
    private Set<r> subscriptions;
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
     * Calls g_() on every member even if some throw; the collected throwables go to i.b.g_2.a
     * afterwards, as null when none were thrown.
     */
    private static void unsubscribeAll(Collection<r> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        List<Throwable> es = null;
        for (r s : subscriptions) {
            try {
                s.g_();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        i.b.g_2.a(es);
    }

    @Override
    public boolean a() {
        return unsubscribed;
    }

    /**
     * Adds a new {@link r} to this <code>CompositeSubscription</code> if the <code>CompositeSubscription</code> is not yet unsubscribed.  If the <code>CompositeSubscription</code>
     * <em>is</em> unsubscribed, <code>add</code> will indicate this by explicitly unsubscribing the new {@link r} as well.
     *
     * @param s
     *            the {@link r} to add
     */
    public void add(final r s) {
        // A member whose a() is already true is dropped without being stored.
        if (s.a()) {
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                // Rechecked under the lock because g_() may have run since the unlocked check.
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        subscriptions = new HashSet<r>(4);
                    }
                    subscriptions.add(s);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        s.g_();
    }

    @Override
    public void g_() {
        if (unsubscribed) {
            return;
        }
        Set<r> list;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            // The set is detached under the lock and its members are handled outside it, so their
            // g_() calls never run while this lock is held.
            list = subscriptions;
            subscriptions = null;
        }

        unsubscribeAll(list);
    }

    public void remove(final r s) {
        if (unsubscribed) {
            return;
        }
        boolean unsubscribe = false;
        synchronized (this) {
            if (unsubscribed || subscriptions == null) {
                return;
            }
            // g_() runs only when remove returned true, so a member not in the set, or removed
            // twice, is left alone.
            unsubscribe = subscriptions.remove(s);
        }
        if (unsubscribe) {
            // if we removed successfully we then need to call unsubscribe on it (outside of the lock)
            s.g_();
        }
    }
}
