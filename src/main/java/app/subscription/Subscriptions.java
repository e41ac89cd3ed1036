package app.subscription;

import i.r;

public final class Subscriptions {

    /**
     * Singleton instance of empty when unsubscribed.
     */
    private final static EmptySubscription unsubscribedInstance = new EmptySubscription();

    /**
     * Returns a {@link r} without an action; {@link r#a()} returns <code>false</code> until it is unsubscribed.
     *
     * @return a {@link r}
     */
    public static r empty() {
        // Each call returns a new ActionSubscription with a null action, so a() turns true after
        // its first g_() but nothing else runs.
        return ActionSubscription.createEmpty();
    }

    /**
     * Returns a {@link r} which runs the given action when unsubscribed, and {@link r#a()} will reflect in its return value whether the
     * action has been executed.
     *
     * @param unsubscribe
     *            the action to run; only the first unsubscription runs it
     *
     * @return a {@link r}
     */
    public static r create(final i.c.a_2 unsubscribe) {
        return ActionSubscription.create(unsubscribe);
    }

    /**
     * Returns a {@link r} which is already unsubscribed.
     *
     * @return a {@link r} for which {@link r#a()} already returns <code>true</code>
     */
    public static r unsubscribed() {
        // One shared instance: a() is always true and g_() changes nothing, so all callers can use
        // it.
        return unsubscribedInstance;
    }
}
