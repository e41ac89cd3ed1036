/*
 * Holds one address as plain fields together with a raw JSON string, and serves that string as a
 * fastjson JSONObject through the RpcJsonSource method. Getters and setters only read and write
 * fields. The one piece of derived state is the cached JSONObject, which _getRpcJSONObject fills
 * lazily from jsonData and setJsonData discards. Latitude and longitude are reachable only through
 * their setters, since neither constructor takes them.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.RpcJsonSource;

/**
 * rpcJson has no setter and is not taken by either constructor. It is derived from jsonData on the
 * first call to _getRpcJSONObject, and again after setJsonData.
 */
public class AddressEntity implements RpcJsonSource {

    private Long id;
    /**
     * Only setJsonData and the full constructor write this field. A null value makes
     * _getRpcJSONObject return an empty JSONObject rather than null.
     */
    private String jsonData;
    /**
     * Null means the object has not been built yet. Nothing copies this object back into jsonData,
     * so edits made to it never show in getJsonData and are lost once setJsonData clears the
     * cache.
     */
    private JSONObject rpcJson;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String street;
    private String postalCode;
    private String detailAddress;
    private String tag;
    private Integer reserveInt1;

    private Integer reserveInt2;
    private Long reserveLong1;
    private Long reserveLong2;
    private String reserveStr1;
    private String reserveStr2;
    private String reserveStr3;
    private String reserveStr4;

    /**
     * These are primitive doubles, so an entity on which setLatitude or setLongitude was never
     * called reports 0.0, not null.
     */
    private double latitude;
    private double longitude;

    public AddressEntity() {
    }

    /**
     * Argument order differs from field order after street: detailAddress comes before postalCode,
     * and jsonData follows them. All three are Strings, so a call written in field order still
     * compiles but puts, for example, the postal code into detailAddress. The cache field rpcJson
     * stays null until the first _getRpcJSONObject call.
     */
    public AddressEntity(Long id, String name, String phone, String province, String city, String district,
            String street, String detailAddress, String postalCode, String jsonData, String tag, Integer reserveInt1, Integer reserveInt2,
            Long reserveLong1, Long reserveLong2, String reserveStr1, String reserveStr2, String reserveStr3, String reserveStr4) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.detailAddress = detailAddress;
        this.postalCode = postalCode;
        this.jsonData = jsonData;
        this.tag = tag;
        this.reserveInt1 = reserveInt1;
        this.reserveInt2 = reserveInt2;
        this.reserveLong1 = reserveLong1;
        this.reserveLong2 = reserveLong2;
        this.reserveStr1 = reserveStr1;
        this.reserveStr2 = reserveStr2;
        this.reserveStr3 = reserveStr3;
        this.reserveStr4 = reserveStr4;
    }

    /**
     * Parses the stored JSON data once and caches the result.
     */
    @Override
    public com.alibaba.fastjson.JSONObject _getRpcJSONObject() {
        // Only the first call, or the first after setJsonData, builds the object. Later calls return the same instance, so a change
        // made to it is seen by every caller.
        if (rpcJson == null) {
            // The empty object is cached like a parsed one, so values put into it persist across
            // calls until setJsonData is called.
            if (jsonData == null) {
                rpcJson = new JSONObject();
            } else {
                // If fastjson throws on malformed text, the assignment never happens and rpcJson
                // stays null. The next call then parses again and throws again.
                rpcJson = JSONObject.parseObject(jsonData);
            }
        }
        return rpcJson;
    }

    public Long getId() {
        return id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
        // Callers still holding the previous JSONObject keep it, but it is no longer tied to this
        // entity. The next getter call returns a different instance.
        this.rpcJson = null;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getTag() {
        return tag;
    }

    public Integer getReserveInt1() {
        return reserveInt1;
    }

    public Integer getReserveInt2() {
        return reserveInt2;
    }

    public Long getReserveLong1() {
        return reserveLong1;
    }

    public Long getReserveLong2() {
        return reserveLong2;
    }

    public String getReserveStr1() {
        return reserveStr1;
    }

    public String getReserveStr2() {
        return reserveStr2;
    }

    public String getReserveStr3() {
        return reserveStr3;
    }

    public String getReserveStr4() {
        return reserveStr4;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setReserveInt1(Integer reserveInt1) {
        this.reserveInt1 = reserveInt1;
    }

    public void setReserveInt2(Integer reserveInt2) {
        this.reserveInt2 = reserveInt2;
    }

    public void setReserveLong1(Long reserveLong1) {
        this.reserveLong1 = reserveLong1;
    }

    public void setReserveLong2(Long reserveLong2) {
        this.reserveLong2 = reserveLong2;
    }

    public void setReserveStr1(String reserveStr1) {
        this.reserveStr1 = reserveStr1;
    }

    public void setReserveStr2(String reserveStr2) {
        this.reserveStr2 = reserveStr2;
    }

    public void setReserveStr3(String reserveStr3) {
        this.reserveStr3 = reserveStr3;
    }

    public void setReserveStr4(String reserveStr4) {
        this.reserveStr4 = reserveStr4;
    }
}
