package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.card.ConfigDto;
import com.prilerio.xmlife.dto.card.ConfigItemDto;

/**
 * Each method builds a new request and task per call.
 */
public class ConfigService {
    public rx.Observable<ConfigDto> getMemberCard() {
        return ObservableUtil.toObservable(new SessionStopTask(this, new MemberCardRequest()));
    }

    /**
     * The QR code goes to the task along with a new QrCodeInfoRequest. scanQrCode does the same
     * with a QrCodeScanApi.
     */
    public rx.Observable<ConfigItemDto> getQrCodeInfo(final String qrCode) {
        return ObservableUtil.toObservable(new SessionSetTokenTask(this, new QrCodeInfoRequest(), qrCode));
    }

    /**
     * Pairs the task with a MemberCardApi rather than a request class.
     */
    public rx.Observable<Boolean> isMemberCardHolder() {
        return ObservableUtil.toObservable(new SessionLogoutTask(this, new MemberCardApi()));
    }

    public rx.Observable<ConfigItemDto> scanQrCode(final String qrCode) {
        return ObservableUtil.toObservable(new SessionClearTokenTask(this, new QrCodeScanApi(), qrCode));
    }
}
