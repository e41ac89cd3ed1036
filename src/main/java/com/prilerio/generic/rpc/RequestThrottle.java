/*
 * Lets only one debug request tag hold the slot at a time. Calls that carry the holder's tag join
 * it and raise the count, and other calls wait on the shared lock. Non-debug calls only wait for
 * the slot to be free, without taking it. A waiting caller goes ahead anyway after ten waits of up
 * to 30 seconds each.
 */
package com.prilerio.generic.rpc;

import android.os.Looper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestThrottle {
    private final static Logger log = LoggerFactory.getLogger(RequestThrottle.class);

    private final static Object lock = new Object();

    private static String lastName = null;

    private static int count = 0;

    /** Starts over: no call holds the throttle. */
    public final static void init(){
        synchronized(lock){
            lastName = null;
            count = 0;
            lock.notifyAll();
        }
    }

    /**
     * Returns when no call holds the slot, after ten timed waits, or on interrupt, which it sets
     * again on the thread.
     */
    public final static void waitForSlot(){
        for(int i = 0; i < 10; i++){
            synchronized(lock){
                if (count < 1) return;
                try{
                    lock.wait(30000);
                }catch(InterruptedException e){
                    log.error("check", e);
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    public final static void acquire(final ProxyRequest call){
        //只有debug才會做限制
        if (call.isDebug()){
            String name = call.getTag();

            if (name == null){
                //沒有name 以時間與hashCode產生
                name = "" + System.currentTimeMillis() + "_" + call.hashCode();
                call.setTag(name);
            }

            synchronized(lock){
                for(int i = 0; i < 10; i++){
                    if (count < 1) {
                        lastName = name;
                        count = 1;
                        return;
                    }else if (call.matchesTag(lastName)){
                        count++;
                        return;
                    }
                    try{
                        lock.wait(30000);
                    }catch(InterruptedException e){
                        log.error("check", e);
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                return;
            }
        }
        waitForSlot();
    }

    public final static void releaseAsync(final ProxyRequest call){
        if (call.isDebug()){
            // On the main looper the release moves to a new thread, so releaseAsync never blocks
            // the main thread on the lock.
            if (Looper.myLooper() != Looper.getMainLooper()){
                release(call);
            }else{
                new Thread(new ReleaseTask(call)).start();
            }
        }
    }

    static final void release(final ProxyRequest call){
        if (call.isDebug()){
            final String name = call.getTag();
            assert(name != null);
            synchronized(lock){
                // Only a call with the holder's tag lowers the count; other tags, or a count of
                // zero, are ignored.
                if (count > 0 && name != null && name.equals(lastName)){
                    count--;
                    if (count < 2) lock.notifyAll();
                }
            }
        }
    }

}
