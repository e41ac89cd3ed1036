package com.prilerio.host;

import android.content.BroadcastReceiver;
import android.content.BroadcastReceiver.PendingResult;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Android gives a receiver each broadcast's result just before that broadcast's onReceive (and a
 * manifest receiver is a new object each time). The host keeps one object per manifest receiver
 * and gives it an ordered broadcast's result as the broadcast is sent, on the sender's thread, so
 * a second ordered broadcast sent before the first is received takes its place: the first
 * onReceive finishes the second's result, the second finds it finished. Here an ordered
 * broadcast's result waits, in sending order, for its own onReceive.
 */
@Implements(BroadcastReceiver.class)
public class ShadowOrderedBroadcastReceiver extends ShadowBroadcastReceiver {

    @RealObject
    private BroadcastReceiver realReceiver;
    private final Queue<PendingResult> ordered = new ConcurrentLinkedQueue<PendingResult>();
    /** A normal broadcast's result, set just before its onReceive. */
    private PendingResult normal;

    @Implementation
    protected void setPendingResult(PendingResult result) {
        if (result != null && ReflectionHelpers.<Boolean>getField(result, "mOrderedHint")) {
            ordered.add(result);
        } else {
            reflector(Receiver.class, realReceiver).setPendingResult(normal = result);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        if (normal == null) {
            reflector(Receiver.class, realReceiver).setPendingResult(ordered.poll());
        }
        normal = null;
        super.onReceive(context, intent, abort);
    }

    @ForType(BroadcastReceiver.class)
    interface Receiver {
        @Direct
        void setPendingResult(PendingResult result);
    }
}
