package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

/**
 * Task that, when run, sends tableName and jsonParam through recordData on the wrapped request.
 */
class UpdateAccountRequest extends Task<StatRecordRequest> {

    final AccountService2 owner;
    final String tableName;
    final String jsonParam;

    UpdateAccountRequest(AccountService2 owner, StatRecordRequest request, String tableName, String jsonParam) {
        super(request);
        this.owner = owner;
        this.tableName = tableName;
        this.jsonParam = jsonParam;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Both strings are passed as given, with no null check, so a null tableName or jsonParam reaches
     * recordData.
     */
    @Override
    protected void process(StatRecordRequest request) {
        request.recordData(tableName, jsonParam);
    }
}
