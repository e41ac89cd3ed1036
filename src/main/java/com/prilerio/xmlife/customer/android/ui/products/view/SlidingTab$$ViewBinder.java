package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class SlidingTab$$ViewBinder<T extends SlidingTab> implements ButterKnife.ViewBinder<T> {

    public SlidingTab$$ViewBinder() {
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws, naming the field, if the layout has no R.id.tab, so the failure
        // shows at bind time.
        target.mTabView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tab, "field 'mTabView'"), R.id.tab, "field 'mTabView'"));
        Resources resources = finder.getContext(source).getResources();
        target.mDefaultTintColor = resources.getColor(R.color.bg_main_light);
    }

    @Override
    public void unbind(T target) {
        target.mTabView = null;
    }
}
