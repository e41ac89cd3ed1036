package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class ChooseDimensionTipPopup {
    int tipHeight;
    int tipMargin;
    PopupWindow popupWindow;

    public ChooseDimensionTipPopup(Context context) {
        Resources resources = context.getResources();
        this.tipHeight = resources.getDimensionPixelSize(R.dimen.tip_popup_height);
        View view = LayoutInflater.from(context).inflate(R.layout.choose_dimension_tip_view, null, false);
        this.popupWindow = new PopupWindow(view, resources.getDimensionPixelOffset(R.dimen.tip_popup_width), this.tipHeight);
        // A transparent background is set so that outside touches are delivered and the popup can
        // close on them, which older platform versions require.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchInterceptor(new PopupDismissTouchListener(this));
        this.tipMargin = resources.getDimensionPixelOffset(R.dimen.margin_large);
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    public void showTip(View anchor) {
        // Posting waits until the anchor has been laid out, so its height is known when the
        // vertical offset is computed.
        anchor.post(new ShowTipRunnable(this, anchor));
    }
}
