package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.common.AddressTag;

/**
 * Captures the ten values of an edited address and forwards them to
 * AddressModifyRequest.requestModifyDefault when processed. RemoteApi.updateItem builds it with a
 * fresh request each time. The string addrTag and the AddressTag districtTag are separate values,
 * and both reach the request.
 */
class ItemCreateTask extends Task<AddressModifyRequest> {
	final RemoteApi remoteApi;
	final String addressId;
	final String addrTag; 
	final int level;
	final double[] latLng;
	final String addrDesc;
	final String contacts;
    final String phone;
    final String districtId;
    final String district;
    final AddressTag districtTag;
	ItemCreateTask(final RemoteApi remoteApi,
			AddressModifyRequest taskImpl, 
			final String addressId, final String addrTag, final int level, final double[] latLng, 
			final String addrDesc, final String contacts, final String phone, final String districtId, 
			final String district, final AddressTag districtTag) {
		super(taskImpl);
		this.remoteApi = remoteApi;
		this.addressId = addressId;
		this.addrTag = addrTag;
		this.level = level;
		this.latLng = latLng;
		this.addrDesc = addrDesc;
		this.contacts = contacts;
	    this.phone = phone;
	    this.districtId = districtId;
	    this.district = district;
	    this.districtTag = districtTag;
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}	

	@Override
	protected void process(AddressModifyRequest taskImpl) {
		// addrTag sits second, right after addressId, and districtTag comes last, matching
		// updateItem's own parameter order.
		taskImpl.requestModifyDefault(addressId, addrTag, level, latLng, addrDesc, contacts, phone, districtId, district, districtTag);
	}

}
