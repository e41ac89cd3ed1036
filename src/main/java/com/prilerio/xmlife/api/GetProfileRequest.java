/*
 * Task that uploads VM info: the name captured at construction is passed to uploadVmInfo on the
 * UploadVmInfoRequest that process receives, and ProfileService.uploadVmInfo builds the task.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

/**
 * RPC Task
 */
class GetProfileRequest extends Task<UploadVmInfoRequest> {

	final ProfileService owner;
	final String name;
	
	GetProfileRequest(ProfileService owner, UploadVmInfoRequest request, String name) {
		super(request);
		this.owner = owner;
		this.name = name;
		Class<Hack> hackClass = Hack.class;
	}

    @Override
    protected void process(UploadVmInfoRequest request) {
        request.uploadVmInfo(name);
    }
}
