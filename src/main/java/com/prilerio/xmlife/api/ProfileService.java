/*
 * Turns profile-related RPC requests into Observables: each method creates a new request object,
 * wraps it with its arguments in a task, and passes the task to ObservableUtil.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ObservableUtil;

public class ProfileService {

	public ProfileService() {
		Class<Hack> hackClass = Hack.class;
	}

	public rx.Observable<Void> uploadVmInfo(final String value) {
		// The value ends up as the argument of UploadVmInfoRequest.uploadVmInfo.
		return ObservableUtil.toObservable(
			new GetProfileRequest(this, 
				new UploadVmInfoRequest(), 
				value
			)
		);
	}

    /**
     * The task calls checkVersion with version and clientType on a fresh VersionCheckRequest each time.
     */
    public rx.Observable<UpdateInfo> checkVersion(final String version, final String clientType) {
        return ObservableUtil.toObservable(
                new UpdateProfileRequest(this,
                        new VersionCheckRequest(),
                        version,
                        clientType
                )
        );
    }
}
