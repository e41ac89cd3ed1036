package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

/**
 * Holds a coordinate array and a name and passes both to LocationRecorder.recordLocation when
 * processed; RemoteApi.statItems supplies its district argument as that name.
 */
class ItemStatTask extends Task<LocationRecorder> {
	final RemoteApi remoteApi;
    final double[] latLng;
    final String name;
	ItemStatTask(RemoteApi remoteApi,
			LocationRecorder taskImpl, double[] latLng, String name) {
		super(taskImpl);
		this.remoteApi = remoteApi;
        // The array is kept by reference, so changes the caller makes to it afterwards are visible
        // to the task.
        this.latLng = latLng;
        this.name = name;
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void process(LocationRecorder taskImpl) {				
		taskImpl.recordLocation(latLng, name);
	}

}
