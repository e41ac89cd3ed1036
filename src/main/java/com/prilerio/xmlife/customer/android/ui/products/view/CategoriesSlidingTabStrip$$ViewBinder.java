/*
 * Loads the brand font color into mColor from the source's resources; unbind has nothing to clear
 * because no views are bound.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CategoriesSlidingTabStrip$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.products.view.CategoriesSlidingTabStrip>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mColor = finder.getContext(source).getResources().getColor(R.color.font_color_brand);
    }

    @Override
    public void unbind(T target) {
    }
}
