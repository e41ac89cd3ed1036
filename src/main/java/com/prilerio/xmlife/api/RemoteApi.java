/*
 * Entry point for the address and location calls. Each public method creates a fresh request
 * object, wraps it together with the call's arguments in a small task, and returns
 * ObservableUtil.toObservable of that task. No instance state is kept. Each task holds a reference
 * back to this RemoteApi, and the request object does the RPC work when the task's process method
 * runs.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.common.AddressTag;
import com.prilerio.xmlife.dto.address.Address;

/**
 * 
 * 远程请求对象
 * 
 */
public class RemoteApi {

	public RemoteApi() {
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}
    
	public rx.Observable<Address[]> listItems() {
		return ObservableUtil.toObservable(new ItemListTask(this, new AddressListRequest()));
	}	
	public rx.Observable<Integer> getItemCount(String addressId) {
		// The task built here calls deleteAddressDefault with addressId.
		return ObservableUtil.toObservable(new ItemByIdTask(this, new DeleteAddressRequest(), addressId));
	}
	public rx.Observable<Address> addItem(final String addressId, final int level, final double[] latLng, final String addrDesc, final String contacts, final String phone, final String districtId, final String district, final AddressTag addrTag) {
		// The AddressTag passed in as addrTag reaches the save call as its districtTag argument.
		return ObservableUtil.toObservable(new ItemAddTask(this, new DistrictSaveTask(), addressId, level, latLng, addrDesc, contacts, phone, districtId, district, addrTag));
	}
	public rx.Observable<Integer> countItemsByType(final String addressId, final String addrTag) {
		// The task built here calls modifyAddressType with addressId and addrTag.
		return ObservableUtil.toObservable(new ModifyAddressTypeTask(this, new AddressTypeRequest(), addressId, addrTag));
	}
	public rx.Observable<Address> updateItem(final String addressId, String addrTag, final int level, final double[] latLng, final String addrDesc, final String contacts, final String phone, final String districtId, final String district, final AddressTag districtTag) {
		return ObservableUtil.toObservable(new ItemCreateTask(this, new AddressModifyRequest(), addressId, addrTag, level, latLng, addrDesc, contacts, phone, districtId, district, districtTag));
	}	
	public rx.Observable<Void> statItems(double[] latLng, String district) {
		return ObservableUtil.toObservable(new ItemStatTask(this, new LocationRecorder(), latLng, district));
	}
}
