/*
 * Hides the keyboard whenever the suggestion or history list it is attached to is touched.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.MotionEvent;
import android.view.View;

import com.prilerio.service.KeyboardUtils;

// 响应点击View时隐藏输入法
class SearchTouchListener implements View.OnTouchListener {
    final ProductSearchFragment fragment;

    SearchTouchListener(final ProductSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(fragment.searchEditText);
        // Returning false leaves the touch unconsumed, so the list still scrolls and handles
        // clicks.
        return false;
    }
}
