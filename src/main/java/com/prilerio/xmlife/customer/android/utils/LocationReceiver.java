/*
 * Baidu location callback that ends each locating round of one LocationManager. It clears the
 * manager's locating flag and stops its client, then acts on the result type: some types store the
 * new fix, one keeps the old location, and every other type takes the failure path.
 */
package com.prilerio.xmlife.customer.android.utils;

import cn.jiajixin.nuwa.Hack;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.prilerio.xmlife.customer.android.logging.AppLogger;

public class LocationReceiver implements BDLocationListener {

    final LocationManager manager;

    public LocationReceiver(LocationManager manager) {
        this.manager = manager;
        Class<Hack> hack = Hack.class;
    }
    /**
     * Receives notification that the location has changed.
     *
     * @param location
     *            The new location, as a BDLocation object.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        AppLogger.logInfo("LocationManager",
                "onReceiveLocation");
        // Locks on this receiver, not on the manager.
        synchronized (this) {
            manager.locating = false;
            // Stopping on every callback makes each startLocating call produce one round.
            manager.client.stop();

            if (location.getLocType() == 61) {
                AppLogger.logInfo("LocationManager", "GPS");
                manager.handleLocation(location);
            } else if (location.getLocType() == 161) {

                AppLogger.logInfo("LocationManager",
                        "Network");
                manager.handleLocation(location);
            } else if (location.getLocType() == 66) {
                // offline local location
                AppLogger.logInfo("LocationManager",
                        "Offline");
            } else {
                // location error
                AppLogger.logInfo("LocationManager",
                        "exception");
                manager.onLocationFailed();
                manager.notifyListeners(null);
                // Returns so listeners get only the null from the line above, not a second notify.
                return;
            }
            manager.notifyListeners(manager.getLocation());
        }
    }

}
