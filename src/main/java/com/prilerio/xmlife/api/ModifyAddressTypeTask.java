package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

/**
 * Holds an address id and tag and, when processed, calls AddressTypeRequest.modifyAddressType with
 * them, which uses a new AddressServiceConfig; RemoteApi.countItemsByType creates it.
 */
class ModifyAddressTypeTask extends Task<AddressTypeRequest> {
    final RemoteApi  remoteApi;
    final String addressId ; 
    final String addrTag;
	ModifyAddressTypeTask(RemoteApi remoteApi, AddressTypeRequest taskImpl,String addressId, String addrTag) {
		super(taskImpl);
		this.remoteApi = remoteApi;
        this.addressId = addressId;
        this.addrTag = addrTag;
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}
	@Override
	protected void process(AddressTypeRequest taskImpl) {	
		taskImpl.modifyAddressType(addressId, addrTag);
	}
}
