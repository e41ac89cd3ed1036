package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class ShowTipRunnable implements Runnable {
    final View anchor;
    final ChooseDimensionTipPopup popup;

    ShowTipRunnable(ChooseDimensionTipPopup popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        // The y offset -(anchor height + tipHeight) lifts the popup from below the anchor to above
        // it; for example, a 100 px anchor and 60 px tip give -160.
        this.popup.popupWindow.showAsDropDown(this.anchor, this.popup.tipMargin, -this.anchor.getHeight() - this.popup.tipHeight);
    }
}
