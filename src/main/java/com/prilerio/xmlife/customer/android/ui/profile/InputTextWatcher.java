/*
 * Watches the promo code input and enables the commit button only when the text is non-empty and
 * differs from the fragment's current promoCode.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.jiajixin.nuwa.Hack;

class InputTextWatcher implements TextWatcher {
  final SecretCodeTopFragment fragment;
  InputTextWatcher(SecretCodeTopFragment fragment) { this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }
  @Override public void afterTextChanged(Editable editable) {
    // 没有改变不能被点击
    if (TextUtils.equals(editable.toString(), fragment.promoCode) || TextUtils.isEmpty(editable.toString())) {
      fragment.setCommitEnabled(false);
    } else {
      fragment.setCommitEnabled(true);
    }
  }
  @Override public void beforeTextChanged(CharSequence text,int start,int count,int after) {}
  @Override public void onTextChanged(CharSequence text,int start,int before,int count) {}
}
