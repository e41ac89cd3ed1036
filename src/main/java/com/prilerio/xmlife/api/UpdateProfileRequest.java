/*
 * Task that runs a version check when processed.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class UpdateProfileRequest extends Task<VersionCheckRequest> {

    final ProfileService owner;
    final String name;
    final String value;

    UpdateProfileRequest(ProfileService owner, VersionCheckRequest request, String name, String value) {
        super(request);
        this.owner = owner;
        this.name = name;
        this.value = value;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void process(VersionCheckRequest request) {
        // ProfileService.checkVersion stores version in name and clientType in value, so this call
        // passes version first and clientType second.
        request.checkVersion(name, value);
    }
}
