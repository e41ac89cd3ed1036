/*
 * Fills a CountDownView's three drawable fields from app resources, reached through the Finder's
 * context for the given source. unbind clears nothing, so the drawables stay on the view.
 */
package com.prilerio.xmlife.customer.android.ui.basic.views;

import com.prilerio.xmlife.customer.android.R;

public class CountDownView$$ViewBinder<T extends CountDownView> implements
        butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T view, Object source) {
        final android.content.res.Resources res = finder.getContext(source).getResources();
        view.mNumberBg = res.getDrawable(R.drawable.countdown_bg);
        view.mColon = res.getDrawable(R.drawable.countdown_dot);
        view.mGap = res.getDrawable(R.drawable.countdown_gap);
    }

    @Override
    public void unbind(T view) {
    }

}
