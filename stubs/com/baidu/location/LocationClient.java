/*
 * Stand-in for the Baidu location SDK's LocationClient. This host has no positioning: a fix is the
 * location given by Java system properties (defaults in the table below, a point in Shanghai),
 * delivered to the registered listeners on the main thread after requestLocation.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** Type of a network fix, as the SDK reports it; "location.type" can set another one. */
    static final int TYPE_NETWORK = 161;

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Reports one fix to every listener, if the client is started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = currentLocation(option == null || option.needAddress);
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
        return 0;
    }

    /** The location that the settings give: location.latitude, location.longitude, ... */
    public static BDLocation currentLocation(boolean withAddress) {
        BDLocation location = new BDLocation();
        location.locType = Integer.parseInt(System.getProperty("location.type", String.valueOf(TYPE_NETWORK)));
        location.latitude = Double.parseDouble(System.getProperty("location.latitude", "31.23"));
        location.longitude = Double.parseDouble(System.getProperty("location.longitude", "121.47"));
        if (withAddress) {
            location.province = System.getProperty("location.province", "上海市");
            location.city = System.getProperty("location.city", "上海市");
            location.district = System.getProperty("location.district", "黄浦区");
            location.street = System.getProperty("location.street", "南京东路");
            location.streetNumber = System.getProperty("location.streetNumber", "1号");
            location.addrStr = System.getProperty("location.address", "中国" + location.province
                    + location.district + location.street + location.streetNumber);
        }
        return location;
    }
}
