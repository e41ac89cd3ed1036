package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

/**
 * Task that, when run, sends name and value through recordData on the wrapped request.
 */
class UpdateAccountRequest extends Task<StatRecordRequest> {

    final AccountService2 owner;
    final String name;
    final String value;

    UpdateAccountRequest(AccountService2 owner, StatRecordRequest request, String name, String value) {
        super(request);
        this.owner = owner;
        this.name = name;
        this.value = value;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Both strings are passed as given, with no null check, so a null name or value reaches
     * recordData.
     */
    @Override
    protected void process(StatRecordRequest request) {
        request.recordData(name, value);
    }
}
