/*
 * Adapts a Drawable's alpha to the android.util.Property interface so an animator can drive it by
 * name; set hands the Integer to Drawable.setAlpha, which takes 0 to 255.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.graphics.drawable.Drawable;
import android.util.Property;

class AlphaProperty extends Property<Drawable, Integer> {

    final ProductDetailFragment fragment;

    AlphaProperty(ProductDetailFragment fragment, Class<Integer> type, String name) {
        super(type, name);
        this.fragment = fragment;
    }

    @Override
    public Integer get(Drawable drawable) {
        return getAlpha(drawable);
    }

    @Override
    public void set(Drawable drawable, Integer value) {
        setAlpha(drawable, value);
    }

    public Integer getAlpha(Drawable drawable) {
        return 0;
    }

    /**
     * The Integer is unboxed here, so a null value throws NullPointerException.
     */
    public void setAlpha(Drawable drawable, Integer value) {
        drawable.setAlpha(value);
    }

}
