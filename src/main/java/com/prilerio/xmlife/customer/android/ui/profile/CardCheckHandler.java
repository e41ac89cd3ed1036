/*
 * Handles a card check before a recharge. A result whose code is 1 starts the recharge with the
 * fragment's chargeCode. Any other result, including null, posts a CardCheckRetryRunnable to the
 * fragment's handler to run 500 ms later.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.BatchRefundResult;

class CardCheckHandler extends ErrorAwarePresenter {

    final ProfileFragmentNew fragment;

    CardCheckHandler(ProfileFragmentNew fragment, Context context) {
        super(context);
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onApiError(ApiException error) {
        // Does not call super, so for an API error only the card-check-failure toast is shown.
        fragment.showActivityToastResId(R.string.code_bar_dialog_msg_card_check_fail);
    }

    public void onCardChecked(BatchRefundResult info) {
        // Example: a code of 0 or a null result both take the else branch.
        if (info != null
                && 1 == info.getCode()) {
            fragment.startRecharge(info, fragment.chargeCode);
        } else {
            fragment.getHandler().postDelayed(new CardCheckRetryRunnable(this, info), 500);
        }
    }

    @Override
    public void onSuccess(Object result) {
        onCardChecked((BatchRefundResult) result);
    }

}
