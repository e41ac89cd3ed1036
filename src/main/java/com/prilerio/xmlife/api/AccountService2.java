/*
 * Exposes a recording call as an Observable: record wraps a new StatRecordRequest, together with
 * the table name and JSON string, in an UpdateAccountRequest task and converts that task through
 * ObservableUtil.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ObservableUtil;

public class AccountService2 {

    public AccountService2() {
        Class<Hack> hackClass = Hack.class;
    }

    public rx.Observable<Void> record(final String tableName, final String jsonParam) {
        return ObservableUtil.toObservable(
                new UpdateAccountRequest(this,
                        new StatRecordRequest(),
                        tableName,
                        jsonParam
                )
        );
    }
}
