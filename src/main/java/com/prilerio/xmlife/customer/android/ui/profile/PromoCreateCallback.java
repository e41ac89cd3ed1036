/*
 * Handles the result of submitting a promo code. On success it locks the input, stores the
 * submitted code as current and shows a toast. An API error toasts the server message, and
 * finishing hides the loading indicator.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class PromoCreateCallback extends ErrorAwarePresenter {
  final SecretCodeTopFragment fragment;
  final String promoCode;
  PromoCreateCallback(SecretCodeTopFragment fragment, Context context, String promoCode) { super(context);
    this.fragment = fragment;
    this.promoCode = promoCode;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void onApiError(ApiException e) {
    super.onApiError(e);
    fragment.showToast(e.getMessage());
  }

  public void onCreateSuccess(String promoCodeId) {
    fragment.setCommitEnabled(false);
    fragment.mInputText.setCursorVisible(false);
    // Storing the submitted text makes InputTextWatcher treat it as unchanged, so commit stays
    // disabled until the user edits it again.
    fragment.promoCode = promoCode;
    // The id is replaced only when the server returns a non-empty id that differs from the stored
    // one.
    if (!TextUtils.isEmpty(promoCodeId) && !TextUtils.equals(fragment.codeInfo.getPromoCodeId(), promoCodeId)) {
      fragment.codeInfo.setPromoCodeId(promoCodeId);
    }
    fragment.showActivityToastResId(R.string.promo_code_create_success);
  }

  @Override public void onSuccess(Object result) {
   onCreateSuccess((String) result);
  }

  @Override public void onFinish() {
    super.onFinish();
    fragment.dismissLoadingHelper();
  }
}
