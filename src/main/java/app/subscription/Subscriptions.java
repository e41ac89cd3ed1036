package app.subscription;

import rx.Subscription;
import rx.functions.Action0;

public final class Subscriptions {

    /**
     * Singleton instance of empty when unsubscribed.
     */
    private final static EmptySubscription unsubscribedInstance = new EmptySubscription();

    /**
     * Returns a {@link Subscription} without an action; {@link Subscription#isUnsubscribed()} returns <code>false</code> until it is unsubscribed.
     *
     * @return a {@link Subscription}
     */
    public static Subscription empty() {
        // Each call returns a new ActionSubscription with a null action, so isUnsubscribed() turns true after
        // its first unsubscribe() but nothing else runs.
        return ActionSubscription.createEmpty();
    }

    /**
     * Returns a {@link Subscription} which runs the given action when unsubscribed, and {@link Subscription#isUnsubscribed()} will reflect in its return value whether the
     * action has been executed.
     *
     * @param unsubscribe
     *            the action to run; only the first unsubscription runs it
     *
     * @return a {@link Subscription}
     */
    public static Subscription create(final Action0 unsubscribe) {
        return ActionSubscription.create(unsubscribe);
    }

    /**
     * Returns a {@link Subscription} which is already unsubscribed.
     *
     * @return a {@link Subscription} for which {@link Subscription#isUnsubscribed()} already returns <code>true</code>
     */
    public static Subscription unsubscribed() {
        // One shared instance: isUnsubscribed() is always true and unsubscribe() changes nothing, so all callers can use
        // it.
        return unsubscribedInstance;
    }
}
