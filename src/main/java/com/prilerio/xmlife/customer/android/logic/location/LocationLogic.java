/*
 * Answers from the address service (Rx observables), the map geocoder and the location client
 * (both callbacks) reach the screens as messages through BaseLogic.sendMessage. The chosen city,
 * the chosen district, the last fix and the current address persist through PrefsHelper. Only
 * locatedCity lives in memory. The current city prefers the city located by updateLocation, so it
 * falls back to the saved choice until a fix has been resolved. Each request makes its own
 * service, geocoder or client, and keeps nothing between calls.
 */
package com.prilerio.xmlife.customer.android.logic.location;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.prilerio.xmlife.api.AddressService;
import com.prilerio.xmlife.customer.android.logic.BaseLogic;
import com.prilerio.xmlife.customer.android.logic.address.UserAddress;
import com.prilerio.xmlife.customer.android.utils.PrefsHelper;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.area.City;
import com.prilerio.xmlife.dto.area.CityAndDistrict;
import com.prilerio.xmlife.dto.area.ResidentalDistrict;
import com.prilerio.xmlife.dto.json.CodeNameDto;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Where the user is and delivers to. Cities come from the address service (the served cities, the
 * one nearest a point), the places near a point (the residential districts) from the map's
 * reverse geocoder, the device's fix from the location client. The chosen city is the app's
 * current city ("current_city"), the current delivery address the one the address switch manager
 * keeps ("last_use_baidu_address"); the chosen district and the last fix are kept beside them. Locations given as arrays
 * are {longitude, latitude}.
 */
public class LocationLogic extends BaseLogic {

    /**
     * These are the message codes: CITY_LOCATED carries a City, CITIES_LOADED a City array,
     * DISTRICTS_LOADED a ResidentalDistrict array and CITY_AND_DISTRICT_LOADED a CityAndDistrict.
     * Every failure code and LOCATION_UPDATED carry null.
     */
    public static final int CITY_LOCATED = 369098769;
    public static final int CITY_LOCATE_FAILED = 369098770;
    public static final int CITIES_LOADED = 369098771;
    public static final int CITIES_FAILED = 369098772;
    public static final int DISTRICTS_LOADED = 369098773;
    public static final int DISTRICTS_FAILED = 369098774;
    public static final int CITY_AND_DISTRICT_LOADED = 369098778;
    public static final int LOCATE_FAILED = 369098779;
    public static final int LOCATION_UPDATED = 369098783;

    /**
     * KEY_LOCATION holds "longitude,latitude" text, while KEY_CITY and KEY_DISTRICT hold JSON.
     */
    static final String KEY_CITY = "current_city";
    static final String KEY_DISTRICT = "current_district";
    static final String KEY_LOCATION = "current_location";
    static final String KEY_ADDRESS = "last_use_baidu_address";

    /**
     * Only updateLocation's answer sets this, and it sets null when the service found no city. A
     * new logic object starts without it.
     */
    private City locatedCity;

    public LocationLogic(Context context) {
        super(context);
    }

    public void requestSupportedCities() {
        // Each served city's code and name become a City through toCity, in the order the service
        // gives them.
        send(new AddressService().listAddresses().map(new Func1<CodeNameDto[], City[]>() {
            @Override
            public City[] call(CodeNameDto[] dtos) {
                City[] cities = new City[dtos.length];
                for (int i = 0; i < dtos.length; i++) {
                    cities[i] = toCity(dtos[i]);
                }
                return cities;
            }
        }), CITIES_LOADED, CITIES_FAILED);
    }

    /** A new fix: the city it lies in and the districts near it are asked for. */
    public void updateLocation(double[] lngLat) {
        // The service takes the point latitude first, so the array is turned around. The error
        // path sends a failure but leaves locatedCity as it was.
        new AddressService().findNearestAddress(new double[]{lngLat[1], lngLat[0]}).subscribe(new Action1<CodeNameDto>() {
            @Override
            public void call(CodeNameDto dto) {
                locatedCity = dto != null ? toCity(dto) : null;
                sendMessage(locatedCity != null ? CITY_LOCATED : CITY_LOCATE_FAILED, locatedCity);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                sendMessage(CITY_LOCATE_FAILED, null);
            }
        });
        // The districts are asked for at once, not after the city answer, so their message may
        // arrive before or after the city's.
        requestNearbyDistricts(lngLat);
    }

    /** Without a point the request fails at once. */
    public void requestNearbyDistricts(double[] lngLat) {
        if (lngLat == null) {
            sendMessage(DISTRICTS_FAILED, null);
            return;
        }
        reverseGeocode(lngLat, new Action1<ResidentalDistrict[]>() {
            @Override
            public void call(ResidentalDistrict[] districts) {
                // A null here means the geocoder gave no POI list; an empty array still counts as
                // loaded.
                sendMessage(districts != null ? DISTRICTS_LOADED : DISTRICTS_FAILED, districts);
            }
        });
    }

    /** The city nearest the point, with the nearest district in it. */
    public void requestCityAndDistrict(final double[] lngLat) {
        new AddressService().findNearestAddress(new double[]{lngLat[1], lngLat[0]}).subscribe(new Action1<CodeNameDto>() {
            @Override
            public void call(final CodeNameDto dto) {
                // With no city, LOCATE_FAILED goes out and the geocoder is never called.
                if (dto == null) {
                    sendMessage(LOCATE_FAILED, null);
                    return;
                }
                reverseGeocode(lngLat, new Action1<ResidentalDistrict[]>() {
                    @Override
                    public void call(ResidentalDistrict[] districts) {
                        CityAndDistrict pair = new CityAndDistrict();
                        pair.setCity(toCity(dto));
                        // The first POI stands for the nearest district. With no POIs the pair
                        // still goes out, with a null district.
                        pair.setDistrict(districts != null && districts.length > 0 ? districts[0] : null);
                        sendMessage(CITY_AND_DISTRICT_LOADED, pair);
                    }
                });
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                sendMessage(LOCATE_FAILED, null);
            }
        });
    }

    /** Whether no fix is kept yet. */
    public boolean shouldRequestLocation() {
        return TextUtils.isEmpty(PrefsHelper.getString(KEY_LOCATION));
    }

    /** One fix from the device, kept; LOCATION_UPDATED follows either way. */
    public void requestLocation() {
        // Each call gets a new client, and stopping it in its first callback limits it to one fix.
        final LocationClient client = new LocationClient(context);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                // Types 61 (GPS), 161 (network), 66 (offline) and 65 (cache) are fixes; the others are errors.
                int type = location != null ? location.getLocType() : 0;
                // A null location counts as type 0, which matches none of these, so its
                // coordinates are never read.
                if (type == 61 || type == 161 || type == 66 || type == 65) {
                    saveLocation(new double[]{location.getLongitude(), location.getLatitude()});
                } else {
                    sendMessage(LOCATE_FAILED, null);
                }
                // This is sent after the fix is saved and also after LOCATE_FAILED, so screens can
                // re-read getSavedLocation either way.
                sendMessage(LOCATION_UPDATED, null);
            }
        });
        client.start();
        client.requestLocation();
    }

    public void saveLocation(double[] lngLat) {
        // The point is saved longitude first; for example {121.5, 31.2} is written as
        // "121.5,31.2".
        PrefsHelper.writeString(KEY_LOCATION, lngLat[0] + "," + lngLat[1]);
    }

    /** The kept fix, or null. */
    public static double[] getSavedLocation() {
        String value = PrefsHelper.getString(KEY_LOCATION);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] parts = value.split(",");
        // The parts are read back in the order saveLocation wrote them, so {121.5, 31.2} comes
        // back unchanged.
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /** The city the last fix lies in, else the chosen one. */
    public City getCurrentCity() {
        // The fix's city takes priority, so once one is located a saved choice is not seen here.
        return locatedCity != null ? locatedCity : getSavedCity();
    }

    public void saveCity(City city) {
        PrefsHelper.writeString(KEY_CITY, city != null ? city.toJSONString() : null);
    }

    public City getSavedCity() {
        String json = PrefsHelper.getString(KEY_CITY);
        // An empty or missing value gives null without any parsing.
        return TextUtils.isEmpty(json) ? null : City.createFrom(json);
    }

    public void saveDistrict(ResidentalDistrict district) {
        PrefsHelper.writeString(KEY_DISTRICT, district != null ? district.toJSONString() : null);
    }

    public ResidentalDistrict getSavedDistrict() {
        String json = PrefsHelper.getString(KEY_DISTRICT);
        return TextUtils.isEmpty(json) ? null : ResidentalDistrict.createFrom(json);
    }

    public ResidentalDistrict getCurrentDistrict() {
        // Only the chosen district is kept; unlike getCurrentCity, no located district takes
        // priority.
        return getSavedDistrict();
    }

    /** The address orders go to now, or null. */
    public UserAddress getCurrentAddress() {
        String json = PrefsHelper.getString(KEY_ADDRESS);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Address address = Address.fromString(json);
        City city = getSavedCity();
        // The address is disabled only when both cities are known and their codes differ: saved
        // code 1 with address code 2 is disabled, and no saved city leaves it enabled.
        boolean otherCity = city != null && address.getCity() != null && address.getCity().getCode() != city.getCode();
        return new UserAddress(address, otherCity);
    }

    /** Whether the current address can no longer be delivered to. */
    public boolean needsNewAddress() {
        UserAddress address = getCurrentAddress();
        // Having no current address counts as not needing a new one.
        return address != null && address.isDisabled();
    }

    private void reverseGeocode(double[] lngLat, final Action1<ResidentalDistrict[]> answer) {
        // A new geocoder is made per lookup and destroyed in its own result callback.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            // Only reverse lookups are made, so the forward result is ignored.
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                geoCoder.destroy();
                List<PoiInfo> pois = result != null ? result.getPoiList() : null;
                if (pois == null) {
                    answer.call(null);
                    return;
                }
                // There is one district per POI, in the geocoder's order. A POI without a location
                // leaves lat and lng unset.
                ResidentalDistrict[] districts = new ResidentalDistrict[pois.size()];
                for (int i = 0; i < districts.length; i++) {
                    PoiInfo poi = pois.get(i);
                    ResidentalDistrict district = new ResidentalDistrict();
                    district.setId(poi.uid);
                    district.setName(poi.name);
                    district.setAddress(poi.address);
                    if (poi.location != null) {
                        district.setLat(poi.location.latitude);
                        district.setLng(poi.location.longitude);
                    }
                    districts[i] = district;
                }
                answer.call(districts);
            }
        });
        // LatLng takes latitude first, so the array is read in reverse.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lngLat[1], lngLat[0])));
    }

    private static City toCity(CodeNameDto dto) {
        City city = new City();
        // The served cities come as code and name; the code is the city's id.
        city.setId(String.valueOf(dto.getCode()));
        // The numeric code is also kept, so getCurrentAddress can compare cities by code.
        city.setCode(dto.getCode());
        city.setName(dto.getName());
        return city;
    }
}
