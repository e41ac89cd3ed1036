package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.res.Resources;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class SlidingTabStrip$$ViewBinder<T extends SlidingTabStrip> implements ButterKnife.ViewBinder<T> {

    public SlidingTabStrip$$ViewBinder() {
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Resources come from the finder's context for the source, which is the strip itself when
        // bound via ButterKnife.bind(this).
        Resources resources = finder.getContext(source).getResources();
        target.mColor = resources.getColor(R.color.font_color_brand);
    }

    @Override
    public void unbind(T target) {
    }
}
