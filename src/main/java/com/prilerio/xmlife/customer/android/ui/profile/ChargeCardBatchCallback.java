/*
 * Presents the charge-card batch request for BalanceFragment: loaded batches go to
 * showChargeCards, and an API error shows one of two toasts. When the request finishes, the empty
 * view is toggled from the adapter's item count.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.BatchInfo;

class ChargeCardBatchCallback extends ErrorAwarePresenter<BatchInfo[]> {

    final BalanceFragment owner;


    ChargeCardBatchCallback(BalanceFragment owner, Context context) {
        super(context);
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    public void onBatchesLoaded(BatchInfo[] batches) {
        // A null array leaves the cards already shown as they were.
        if (batches != null) {
            owner.showChargeCards(batches);
        }
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        // Code 221 selects the closed-notice string; every other code selects the generic failure
        // string.
        if (e.getCode() == 221) {
            owner.showActivityToastResId(R.string.account_tips_get_online_chargcardbatchs_closed);
        } else {
            owner.showActivityToastResId(R.string.account_tips_get_online_chargcardbatchs_fail);
        }
    }

    @Override
    public void onFinish() {
        // Decided from the adapter's count rather than from this result, so it reflects what the
        // list holds when the request ends.
        if (owner.adapter.getCount() > 0) {
            owner.mEmptyView.setVisibility(View.GONE);
        } else {
            owner.mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(BatchInfo[] result) {
        onBatchesLoaded(result);
    }
}
