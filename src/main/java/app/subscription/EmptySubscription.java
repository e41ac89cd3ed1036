package app.subscription;

import cn.jiajixin.nuwa.Hack;

import rx.Subscription;

/**
 * A {@link Subscription} that is always unsubscribed and whose unsubscription does nothing.
 */
final class EmptySubscription implements Subscription {

    EmptySubscription() {
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    @Override
    public boolean isUnsubscribed() {
        // Fixed at true; unsubscribe() has no state to change.
        return true;
    }

    @Override
    public void unsubscribe() {
    }
}
