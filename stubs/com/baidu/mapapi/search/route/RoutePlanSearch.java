/*
 * Stand-in for the Baidu map SDK's RoutePlanSearch. There is no road data on this host: a walk
 * between two given points is one route straight from start to end; a missing point finds no route.
 * The answer reaches the listener on the main thread, as the SDK's does.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(final WalkingRoutePlanOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetWalkingRouteResult(plan(option));
                }
            }
        });
        return true;
    }

    private static WalkingRouteResult plan(WalkingRoutePlanOption option) {
        WalkingRouteResult result = new WalkingRouteResult();
        result.routeLines = new ArrayList<WalkingRouteLine>();
        if (option.from == null || option.from.location == null || option.to == null || option.to.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.routeLines.add(new WalkingRouteLine(option.from.location, option.to.location));
        }
        return result;
    }

    public void destroy() {
        destroyed = true;
    }
}
