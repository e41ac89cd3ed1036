/*
 * Immutable pair of an unsubscribed flag and the held member; MultipleAssignmentSubscription swaps
 * whole instances by compare-and-set, so readers never see one field changed without the other.
 */
package app.subscription;

import cn.jiajixin.nuwa.Hack;

import rx.Subscription;

final class MultipleAssignmentState {
    final boolean unsubscribed;
    final Subscription subscription;

    MultipleAssignmentState(boolean unsubscribed, Subscription subscription) {
        this.unsubscribed = unsubscribed;
        this.subscription = subscription;
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    MultipleAssignmentState markUnsubscribed() {
        return new MultipleAssignmentState(true, subscription);
    }

    /**
     * Keeps the current flag, so a set() cannot clear it.
     */
    MultipleAssignmentState withSubscription(Subscription s) {
        return new MultipleAssignmentState(unsubscribed, s);
    }
}
