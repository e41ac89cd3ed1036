package com.prilerio.xmlife.customer.android.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.prilerio.xmlife.customer.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop row with category cells beside the container of its shops. Subclasses register their
 * category cells in onFinishInflate and size the shops container.
 */
public abstract class BaseShopItemView extends RelativeLayout {

    protected final List<View> categoryViews = new ArrayList<View>();

    public BaseShopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void addCategoryView(View categoryView) {
        if (categoryView != null) {
            categoryViews.add(categoryView);
        }
    }

    protected View getShopsViewContainer() {
        return findViewById(R.id.shops_container);
    }
}
