/*
 * Routes the refund request result to the fragment: data goes to showItems, both error kinds stop
 * the refresh spinner, and API errors also show a load-failure toast.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.MessageDto;

import java.util.List;

class RefundMessageLoadCallback extends ErrorAwarePresenter<List<MessageDto>> {

    RefundMessageLoadCallback(RefundMessageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    final RefundMessageFragment fragment;

    @Override
    public void onApiError(ApiException e) {
        // The base handling runs first, then the failure toast shows and the spinner stops.
        super.onApiError(e);
        fragment.showActivityToastResId(R.string.account_get_refund_load_fail_txt);
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onServerError(ServerException e) {
        super.onServerError(e);
        // Server errors get no extra toast here; only the spinner is stopped, so the list can be
        // pulled again.
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(List<MessageDto> messageDtos) {
        fragment.showItems(messageDtos);
    }
}
