/*
 * Keeps one shared instance, created during class initialisation, and hands each join point it
 * receives to UserTrackReporter.reportUserTrack. If creating that instance throws, the error is
 * stored and getInstance raises NoAspectBoundException with it as the cause rather than returning
 * null.
 */
package com.prilerio.xmlife.aspect;

import android.util.Log;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.tracking.UserTrackReporter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

public class UserTrackAspect {

    private static Throwable ajc$initFailureCause;

    public static UserTrackAspect INSTANCE;

    static {
        // Catching every Throwable lets class loading finish; the failure shows up later through
        // getInstance.
        try {
            ajc$postClinit();
        }
        catch (Throwable localThrowable) {
            ajc$initFailureCause = localThrowable;
        }
    }

    public static UserTrackAspect getInstance() {
        if (INSTANCE == null)
            throw new NoAspectBoundException("com.prilerio.xmlife.b.a", ajc$initFailureCause);
        return INSTANCE;
    }

    public UserTrackAspect() {
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    private static void ajc$postClinit() {
        INSTANCE = new UserTrackAspect();
    }

    public void track(JoinPoint joinPoint) {
        // A null join point is only logged at debug level, so the reporter is never called with
        // null from here.
        if (joinPoint != null)
            UserTrackReporter.reportUserTrack(joinPoint);
        else
            Log.d("UserTrackAspect", "joinPoint is null");
    }
}
