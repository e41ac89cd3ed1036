/*
 * Base for bound rows that show or hide a header and footer by comparing their own data with the
 * neighbouring items' data.
 */
package com.prilerio.xmlife.customer.android.ui.basic.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class HeaderFooterLayout<D> extends BindableLayout<D> {
    public HeaderFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateHeader(D prevData) {
        // The header is shown when hasHeader is true and hidden otherwise, as the footer is below.
        setHeadViewVisibility(hasHeader(prevData) ? VISIBLE : GONE);
    }

    /**
     * By default there is no header, so updateHeader sets GONE unless a subclass overrides this.
     */
    public boolean hasHeader(D prevData) {
        return false;
    }

    public void updateFooter(D nextData) {
        setFootViewVisibility(hasFooter(nextData) ? VISIBLE : GONE);
    }

    public boolean hasFooter(D nextData) {
        return false;
    }

    /**
     * The visibility setters do nothing until a subclass maps them to real views.
     */
    public void setFootViewVisibility(int visibility) {}

    public void setHeadViewVisibility(int visibility) {}
}
