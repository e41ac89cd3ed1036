/*
 * Builds an analytics report from an AspectJ join point. The event id is the MethodInfo name of
 * the intercepted method, and each ParamInfo-annotated parameter adds one entry. The report goes
 * to a static sink, which defaults to NoOpTrackingSink until setSink is called.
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

public class UMengTrackReporter {
    private static TrackingSink sink;

    public static void setSink(TrackingSink trackingSink) {
        sink = trackingSink;
    }

    public static void reportUMengTrack(JoinPoint joinPoint) {
        if (sink == null) {
            sink = new NoOpTrackingSink();
        }

        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Annotation annotation = method.getAnnotation(MethodInfo.class);
        HashMap<String, String> hashMap = new HashMap<>();
        // The intercepted method must carry MethodInfo; otherwise the annotation is null and
        // name() throws.
        String str = ((MethodInfo) annotation).name();
        for (int i = 0; i < parameterAnnotations.length; i++) {
            for (int i2 = 0; i2 < parameterAnnotations[i].length; i2++) {
                if (parameterAnnotations[i][i2] instanceof ParamInfo) {
                    ParamInfo paramInfo = (ParamInfo) parameterAnnotations[i][i2];
                    // A non-empty description wins over the argument; otherwise the argument's
                    // toString is used, or an empty string for null. Example: name ShopId with no
                    // description and argument 12 gives ShopId=12.
                    String description = !TextUtils.isEmpty(paramInfo.description()) ? paramInfo.description() : joinPoint.getArgs()[i] == null ? "" : joinPoint.getArgs()[i].toString();
                    hashMap.put(paramInfo.name(), description);
                }
            }
        }
        sink.report("UMengTrackReport", str, hashMap);
    }
}
