/*
 * Presents the result of an invoice submission for InvoiceActivity. A status code of 1 shows a
 * success toast and closes the screen, while any other code shows a failure toast and leaves the
 * form open. Loading is released when the request finishes.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.StatusResponse;

class InvoiceCommitCallback extends ErrorAwarePresenter {

    final InvoiceActivity owner;


    InvoiceCommitCallback(InvoiceActivity owner, Context context) {
        super(context);
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    public void showCommitResult(StatusResponse result) {
        // For example, code 0 or 2 keeps the user on the form.
        if (result.getCode() == 1) {
            owner.showToastResId(R.string.activity_invoice_toast_info_commit_success);
            owner.finish();
        } else {
            owner.showToastResId(R.string.activity_invoice_toast_info_commit_failed);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast requires the subscribed request to yield a StatusResponse.
        showCommitResult((StatusResponse) result);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        owner.releaseLoadingHelper();
    }
}
