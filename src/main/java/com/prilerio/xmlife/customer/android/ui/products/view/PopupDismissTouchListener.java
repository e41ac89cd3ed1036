package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.MotionEvent;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

class PopupDismissTouchListener implements View.OnTouchListener {
    final ChooseDimensionTipPopup popup;

    PopupDismissTouchListener(ChooseDimensionTipPopup popup) {
        this.popup = popup;
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.popup.popupWindow.dismiss();
        // Returning false leaves the event unconsumed, so the popup's normal touch handling still
        // runs after the dismiss.
        return false;
    }
}
