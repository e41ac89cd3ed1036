/*
 * Sends getDeliveryAreas with the city code as its only parameter and turns the payload into a
 * list of GeoLocationDto.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.json.GeoLocationDto;
import java.util.List;

/**
 * Lists the delivery areas of a city, each a polygon of locations. Remote method "getDeliveryAreas".
 */
public class AddressTypeRequest2 extends ProxyRequest<List<GeoLocationDto>> {

    public AddressTypeRequest2() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Null when the answer cannot be converted.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<GeoLocationDto> parseResponse() {
        try {
            // List.class alone loses the element type, so GeoLocationDto is passed as the generic
            // argument. The converter can then build GeoLocationDto items rather than plain maps.
            return (List<GeoLocationDto>) JsonConverter.convert(getPayload(), List.class, new Class[]{GeoLocationDto.class}, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean queryAddressType(int cityCode) {
        JSONObject params = new JSONObject();
        // The code is sent as the JSON number "cityCode", for example {"cityCode":310100}.
        params.put("cityCode", cityCode);
        return RpcClient.invoke(new AddressServiceConfig(), "getDeliveryAreas", params, this);
    }
}
