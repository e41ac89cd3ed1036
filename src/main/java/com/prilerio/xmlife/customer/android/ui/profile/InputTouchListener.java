/*
 * Touch listener that makes the input cursor visible once the promo code field is touched.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.MotionEvent;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

class InputTouchListener implements View.OnTouchListener {
  final SecretCodeTopFragment fragment;
  InputTouchListener(SecretCodeTopFragment fragment) { this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }
  @Override public boolean onTouch(View view, MotionEvent event) { fragment.mInputText.setCursorVisible(true);
    // Returning false leaves the touch unconsumed, so the text field still handles focus and caret
    // placement.
    return false;
  }
}
