package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

/**
 * Wraps an AddressListRequest with no arguments; processing it only calls sendDefault, and
 * RemoteApi.listItems creates one per call.
 */
class ItemListTask extends Task<AddressListRequest> {
	final RemoteApi remoteApi;
	ItemListTask(RemoteApi remoteApi, AddressListRequest taskImpl) {
		super(taskImpl);
		this.remoteApi = remoteApi;
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}
	@Override
	protected void process(AddressListRequest taskImpl) {
		taskImpl.sendDefault();
	}

}
