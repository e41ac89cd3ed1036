package app.subscription;

import cn.jiajixin.nuwa.Hack;

import i.r;

/**
 * A {@link r} that is always unsubscribed and whose unsubscription does nothing.
 */
final class EmptySubscription implements r {

    EmptySubscription() {
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    @Override
    public boolean a() {
        // Fixed at true; g_() has no state to change.
        return true;
    }

    @Override
    public void g_() {
    }
}
