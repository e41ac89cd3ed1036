/*
 * Handles the answer to a promo code change on the invite screen. A success updates the activity's
 * saved code, its commit button and its share id. An API error also shows the server's message,
 * and onFinish releases the loading helper.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.text.TextUtils;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

/**
 * The new code becomes the unchanged one and, when the server answers with a new id, the id the
 * share link carries.
 */
class ModifyPromoCodeCallback extends ErrorAwarePresenter<String> {

    final InviteFriendsActivity activity;
    final String promoCode;

    ModifyPromoCodeCallback(InviteFriendsActivity activity, Context context, String promoCode) {
        super(context);
        this.activity = activity;
        this.promoCode = promoCode;
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        activity.showToast(e.getMessage());
    }

    @Override
    public void onSuccess(String promoCodeId) {
        // Storing the sent code makes SignalTextWatcher treat the field, which still holds that
        // code, as unchanged.
        activity.originalPromoCode = promoCode;
        activity.setCommitEnabled(false);
        // An empty id keeps the earlier one.
        if (!TextUtils.isEmpty(promoCodeId)) {
            activity.promoCodeInfo.setPromoCodeId(promoCodeId);
        }
        activity.showToastResId(R.string.promo_code_create_success);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.releaseLoadingHelper();
    }
}
