/*
 * Receives the paged cash-flow record response for BillMessageFragment. Records, including null or
 * empty arrays, go straight to showBills, and an API error only shows a load-failure toast.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.BillRecord;

class RechargeRecordCallback extends ErrorAwarePresenter<BillRecord[]> {

    final BillMessageFragment owner;


    RechargeRecordCallback(BillMessageFragment owner, Context context) {
        super(context);
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    public void onRecordsLoaded(BillRecord[] records) {
        owner.showBills(records);
    }

    @Override
    public void onApiError(ApiException e) {
        // This override does not call super, so the toast is the only handling an API error gets
        // here.
        owner.showActivityToastResId(R.string.account_recharge_record_load_fail_txt);
    }

    @Override
    public void onSuccess(BillRecord[] result) {
        onRecordsLoaded(result);
    }
}
