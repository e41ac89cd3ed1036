/*
 * Drives a Baidu LocationClient and keeps the last known location both in memory and in a
 * persisted Preference. startLocating starts the client and sets the locating flag.
 * LocationReceiver gets the callback, clears the flag, stops the client and calls handleLocation,
 * which fills a LocationInfo and stores it through dispatchLocation. The receiver then notifies
 * listeners with getLocation(). On failure, onLocationFailed shows a toast, deletes the stored
 * location and clears the POI list, and listeners receive null. The client and locating fields are
 * package-private because LocationReceiver writes them directly.
 */
package com.prilerio.xmlife.customer.android.utils;

import com.f2prateek.rx.preferences.Preference;

import android.content.Context;
import android.widget.Toast;

import cn.jiajixin.nuwa.Hack;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.prilerio.xmlife.customer.android.R;

import java.util.ArrayList;
import java.util.List;

public class LocationManager {

    /**
     * Created in the field initializer with this manager; the constructor registers it on the
     * client.
     */
    private BDLocationListener locationListener = new LocationReceiver(this);

    private Context context;

    /**
     * Guarded by this manager's monitor in addListener, removeListener and notifyListeners.
     */
    private List<LocationListener> listeners = new ArrayList<LocationListener>();

    /**
     * Persisted copy, read by getLocation when nothing is cached and deleted on failure.
     */
    private final Preference<LocationInfo> storedLocation;

    /**
     * handleLocation refills this object in place, so a LocationInfo earlier returned by
     * getLocation changes along with it.
     */
    private LocationInfo cachedLocation;

    LocationClient client;

    boolean locating;

    private List<PoiInfo> poiList;

    public LocationManager(Context context, Preference<LocationInfo> storedLocation) {
        this.context = context;
        this.storedLocation = storedLocation;

        // Built on the application context; the passed context is kept only for the failure toast.
        client = new LocationClient(context.getApplicationContext());
        client.registerLocationListener(locationListener);

        configureClient();
        Class<Hack> hack = Hack.class;
    }

    /**
     * Copies the fix into the cached LocationInfo, or into a new one if none exists. The street is
     * the street name followed directly by the number: "Main St" and "12" give "Main St12", a null
     * part leaves the other, and both null give null. Listeners are not notified here.
     */
    void handleLocation(BDLocation location) {
        LocationInfo info = cachedLocation;
        if (info == null) {
            info = new LocationInfo();
        }

        info.setLatitude(location.getLatitude());
        info.setLontitude(location.getLongitude());
        info.setAddrStr(location.getAddrStr());
        info.setProvince(location.getProvince());
        info.setCity(location.getCity());
        info.setDistrict(location.getDistrict());
        String street = location.getStreet();
        String streetNumber = location.getStreetNumber();
        info.setStreet(street == null ? streetNumber
                : streetNumber == null ? street : street + streetNumber);

        // save the location first
        dispatchLocation(info);
    }

    /**
     * Updates memory and the Preference together, so both hold the same object.
     */
    private void dispatchLocation(LocationInfo info) {
        cachedLocation = info;
        storedLocation.set(info);
    }

    synchronized void notifyListeners(LocationInfo location) {
        // Copying to an array lets a listener add or remove listeners from inside onLocation
        // without disturbing the loop. Callbacks run while this monitor is held, and since the
        // lock is reentrant, doing so on the same thread does not block.
        LocationListener[] listeners = new LocationListener[this.listeners.size()];
        this.listeners.toArray(listeners);

        for (LocationListener listener : listeners) {
            listener.onLocation(location);
        }
    }

    private void configureClient() {
        LocationClientOption option = new LocationClientOption();

        // setup locating parameters
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(1);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        client.setLocOption(option);
    }

    /**
     * cachedLocation is left as it is, so getLocation can still return the previous fix after a
     * failure.
     */
    final void onLocationFailed() {
        Toast.makeText(context, R.string.address_tips_location_fail,
                Toast.LENGTH_SHORT).show();
        storedLocation.delete();
        poiList = null;
    }

    /**
     * get the current location.
     *
     * @return the descroption of currently location, or null if no location information available.
     */
    public synchronized LocationInfo getLocation() {
        // A null from storedLocation.get() is not cached, so the next call tries again.
        if (cachedLocation == null) {
            cachedLocation = storedLocation.get();
        }
        return cachedLocation;
    }

    /**
     * add a location listener to get notified when there's new location available.
     *
     * @param listener the location listener to add.
     */
    public synchronized void addListener(LocationListener listener) {
        listeners.add(listener);
    }

    public void setPoiList(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }

    /**
     * start the locating service.
     */
    public void startLocating() {
        // Calls made before the receiver's callback arrives are ignored, so the client is not
        // restarted mid-request.
        if (!isLocating()) {
            client.start();
            client.requestLocation();
            // Cleared again by LocationReceiver.onReceiveLocation on every callback.
            locating = true;
        }
    }

    /**
     * remove a location listener from listener list.
     *
     * @param listener the location listener to remove.
     */
    public synchronized void removeListener(LocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * wether the locating service is in progress or not.
     *
     * @return true if the locating service is running; otherwise false.
     */
    public synchronized boolean isLocating() {
        return locating;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    /**
     * Mutable value object filled by handleLocation and persisted through storedLocation; the
     * fields are package-private and have plain getters and setters.
     */
    public static class LocationInfo {

        double mLatitude;
        double mLongitude;
        String mAddressStr;
        String mProvince;
        String mCity;
        String mDistrict;
        String mStreet;

        public LocationInfo() {
            Class<Hack> hack = Hack.class;
        }

        public String getAddressStr() {
            return mAddressStr;
        }

        public String getCity() {
            return mCity;
        }

        public String getDistrict() {
            return mDistrict;
        }

        public double getLatitude() {
            return mLatitude;
        }

        public double getLongitude() {
            return mLongitude;
        }

        public String getProvince() {
            return mProvince;
        }

        public String getStreet() {
            return mStreet;
        }

        public void setAddrStr(String addrStr) {
            mAddressStr = addrStr;
        }

        public void setCity(String city) {
            mCity = city;
        }

        public void setDistrict(String district) {
            mDistrict = district;
        }

        public void setLatitude(double latitude) {
            mLatitude = latitude;
        }

        public void setLontitude(double longitude) {
            mLongitude = longitude;
        }

        public void setProvince(String province) {
            mProvince = province;
        }

        public void setStreet(String street) {
            this.mStreet = street;
        }

    }

}
