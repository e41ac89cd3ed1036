package com.prilerio.xmlife.customer.android.ui.basic.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The placeholder a titled screen shows in its content area until the content view is attached.
 */
public class DefaultView extends FrameLayout {

    public DefaultView(Context context) {
        super(context);
    }

    public DefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
