package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

/**
 * Carries one address id and, when processed, calls deleteAddressDefault on the
 * DeleteAddressRequest with it; RemoteApi.getItemCount creates it.
 */
class ItemByIdTask extends Task<DeleteAddressRequest> {
	final RemoteApi remoteApi;
    final String itemId;
	ItemByIdTask(RemoteApi remoteApi,
			DeleteAddressRequest taskImpl, String itemId) {
		super(taskImpl);
		this.remoteApi = remoteApi;
		this.itemId = itemId;
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void process(DeleteAddressRequest taskImpl) {
		taskImpl.deleteAddressDefault(itemId);
	}
}
