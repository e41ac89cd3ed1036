package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.card.ConfigDto;
import com.prilerio.xmlife.dto.card.ConfigItemDto;

/**
 * Each method builds a new request and task per call.
 */
public class ConfigService {
    public rx.Observable<ConfigDto> loadConfig() {
        return ObservableUtil.toObservable(new SessionStopTask(this, new MemberCardRequest()));
    }

    /**
     * The key goes to the task along with a new QrCodeInfoRequest. loadItemByName does the same
     * with a QrCodeScanApi.
     */
    public rx.Observable<ConfigItemDto> loadItem(final String key) {
        return ObservableUtil.toObservable(new SessionSetTokenTask(this, new QrCodeInfoRequest(), key));
    }

    /**
     * Pairs the task with a MemberCardApi rather than a request class.
     */
    public rx.Observable<Boolean> isEnabled() {
        return ObservableUtil.toObservable(new SessionLogoutTask(this, new MemberCardApi()));
    }

    public rx.Observable<ConfigItemDto> loadItemByName(final String key) {
        return ObservableUtil.toObservable(new SessionClearTokenTask(this, new QrCodeScanApi(), key));
    }
}
