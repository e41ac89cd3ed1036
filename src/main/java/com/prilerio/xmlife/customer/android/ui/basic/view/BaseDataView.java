package com.prilerio.xmlife.customer.android.ui.basic.view;

import android.content.Context;
import android.util.AttributeSet;

import com.prilerio.xmlife.customer.android.ui.basic.item.BaseItemView;

/**
 * The name some item views use for {@link BaseItemView}.
 */
public abstract class BaseDataView<T> extends BaseItemView<T> {

    public BaseDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
