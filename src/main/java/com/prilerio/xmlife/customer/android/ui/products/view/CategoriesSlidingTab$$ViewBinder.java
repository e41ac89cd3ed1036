/*
 * Finds the view with id tab, casts it to TextView and stores it in mTabView, then reads two
 * colors from the source's resources into the default text and line color fields. unbind clears
 * only the view reference; the color ints keep their values.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CategoriesSlidingTab$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.products.view.CategoriesSlidingTab>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTabView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'mTabView'"), R.id.tab, "field 'mTabView'");
        // The colors come from the resources of the context that the finder gets from the source.
        final android.content.res.Resources res = finder.getContext(source).getResources();
        target.mDefaultTextColor = res.getColor(R.color.font_color_dark_gray);
        target.mDefaultLineColor = res.getColor(R.color.bg_line);
    }

    @Override
    public void unbind(T target) {
        target.mTabView = null;
    }
}
