/*
 * Immutable pair of an unsubscribed flag and the held member that SerialSubscription replaces
 * whole by compare-and-set; each method returns a new copy with one field changed.
 */
package app.subscription;

import cn.jiajixin.nuwa.Hack;

import rx.Subscription;

final class SerialState {
    final boolean unsubscribed;
    final Subscription subscription;

    SerialState(boolean unsubscribed, Subscription subscription) {
        this.unsubscribed = unsubscribed;
        this.subscription = subscription;
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    SerialState markUnsubscribed() {
        return new SerialState(true, subscription);
    }

    SerialState withSubscription(Subscription s) {
        return new SerialState(unsubscribed, s);
    }
}
