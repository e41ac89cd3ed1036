package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ObservableUtil;

public class ProfileService {

	public ProfileService() {
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Each call uses a new UploadVmInfoRequest; the returned observable carries no value.
	 */
	public rx.Observable<Void> getProfile(final String name) {
		return ObservableUtil.toObservable(
			new GetProfileRequest(this, 
				new UploadVmInfoRequest(), 
				name
			)
		);
	}

    /**
     * The task calls checkVersion with name and value on a fresh VersionCheckRequest each time.
     */
    public rx.Observable<UpdateInfo> updateProfile(final String name, final String value) {
        return ObservableUtil.toObservable(
                new UpdateProfileRequest(this,
                        new VersionCheckRequest(),
                        name,
                        value
                )
        );
    }
}
