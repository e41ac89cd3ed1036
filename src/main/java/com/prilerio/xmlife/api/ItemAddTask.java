package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.common.AddressTag;

/**
 * Holds the arguments for saving an address district and, when processed, passes them unchanged to
 * DistrictSaveTask.save. RemoteApi.addItem builds one per call, and every field is final, so the
 * values are fixed at construction.
 */
class ItemAddTask extends Task<DistrictSaveTask> {
	final RemoteApi remoteApi;
	final String addressId;
	final int level;
	final double[] latLng;
	final String addrDesc;
	final String contacts;
    final String phone;
    final String districtId;
    final String district;
    final AddressTag districtTag;
	ItemAddTask(RemoteApi remoteApi,
			DistrictSaveTask taskImpl, String addressId, 
			final int level, final double[] latLng, 
			final String addrDesc, final String contacts, final String phone, 
			final String districtId, final String district, final AddressTag districtTag) {
		super(taskImpl);
		this.remoteApi = remoteApi;
		this.addressId = addressId;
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
	protected void process(DistrictSaveTask taskImpl) {
		// The argument order must match save's parameter list. districtTag is the AddressTag that
		// RemoteApi.addItem received as addrTag.
		taskImpl.save(addressId, level, latLng, addrDesc, contacts, phone, districtId, district, districtTag);
	}
}
