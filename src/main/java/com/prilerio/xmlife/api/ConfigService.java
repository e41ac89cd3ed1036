package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.card.ConfigDto;
import com.prilerio.xmlife.dto.card.ConfigItemDto;

/**
 * Each method builds a new request and task per call.
 */
public class ConfigService {
    public i.a_2<ConfigDto> loadConfig() {
        return ObservableUtil.toObservable(new SessionStopTask(this, new MemberCardRequest()));
    }

    /**
     * The key goes to the task along with a new QrCodeInfoRequest. loadItemByName does the same
     * with a QrCodeScanApi.
     */
    public i.a_2<ConfigItemDto> loadItem(final String key) {
        return ObservableUtil.toObservable(new SessionSetTokenTask(this, new QrCodeInfoRequest(), key));
    }

    /**
     * Pairs the task with a MemberCardApi rather than a request class.
     */
    public i.a_2<Boolean> isEnabled() {
        return ObservableUtil.toObservable(new SessionLogoutTask(this, new MemberCardApi()));
    }

    public i.a_2<ConfigItemDto> loadItemByName(final String key) {
        return ObservableUtil.toObservable(new SessionClearTokenTask(this, new QrCodeScanApi(), key));
    }
}
