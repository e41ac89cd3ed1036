/*
 * Stand-in for the Baidu location SDK's BDLocation: one location fix with its address fields, as
 * LocationClient reports it.
 */
package com.baidu.location;

public class BDLocation {

    int locType;
    double latitude;
    double longitude;
    String addrStr;
    String province;
    String city;
    String district;
    String street;
    String streetNumber;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
