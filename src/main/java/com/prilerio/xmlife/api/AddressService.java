/*
 * Offers address lookups as rx observables. Each method builds a new request object and a task
 * that holds this service and the arguments, then returns ObservableUtil.toObservable of the task.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.json.CodeNameDto;
import com.prilerio.xmlife.dto.json.GeoLocationDto;

import java.util.List;

public class AddressService {

    public rx.Observable<CodeNameDto[]> listAddresses() {
        return ObservableUtil.toObservable(new AddressListTask(this, new AddressListRequest2()));
    }

    /**
     * The location array is handed to NearestAddressTask by reference and is not copied here.
     */
    public rx.Observable<CodeNameDto> findNearestAddress(final double[] location) {
        return ObservableUtil.toObservable(new NearestAddressTask(this, new NearestAddressRequest(), location));
    }

    public rx.Observable<List<GeoLocationDto>> listAddressesByType(final int addressType) {
        return ObservableUtil.toObservable(new AddressTypeTask(this, new AddressTypeRequest2(), addressType));
    }
}
