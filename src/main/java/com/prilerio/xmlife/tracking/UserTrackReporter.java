/*
 * Collects a user-track report from an AspectJ join point into a string map. EventId holds the
 * MethodInfo name of the intercepted method, and each ParamInfo parameter adds its name with its
 * description or argument text. The map goes to a static sink that falls back to NoOpTrackingSink
 * until setSink is called.
 */
package com.prilerio.xmlife.tracking;

import android.text.TextUtils;

import com.prilerio.xmlife.annotation.MethodInfo;
import com.prilerio.xmlife.annotation.ParamInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;

public class UserTrackReporter {
    private static TrackingSink sink;

    public static void setSink(TrackingSink trackingSink) {
        sink = trackingSink;
    }

    public static void reportUserTrack(JoinPoint joinPoint) {
        if (sink == null) {
            sink = new NoOpTrackingSink();
        }
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Annotation annotation = method.getAnnotation(MethodInfo.class);
        HashMap<String, String> hashMap = new HashMap<>();
        // EventId is written first, so a ParamInfo named EventId overwrites it; in the same way, a
        // later parameter with a repeated name replaces an earlier one.
        hashMap.put("EventId", ((MethodInfo) annotation).name());
        for (int i = 0; i < parameterAnnotations.length; i++) {
            for (int i2 = 0; i2 < parameterAnnotations[i].length; i2++) {
                if (parameterAnnotations[i][i2] instanceof ParamInfo) {
                    ParamInfo paramInfo = (ParamInfo) parameterAnnotations[i][i2];
                    String description = !TextUtils.isEmpty(paramInfo.description()) ? paramInfo.description() : joinPoint.getArgs()[i] == null ? "" : joinPoint.getArgs()[i].toString();
                    hashMap.put(paramInfo.name(), description);
                }
            }
        }
        // The event id argument is null here because the id travels inside the map.
        sink.report("UserTrackReporter", null, hashMap);
    }
}
