/*
 * Binds DmFragment's root view after the parent binder's fields. bind requires the view with id
 * root_view in the source and reports the named field if it is missing. unbind clears the parent's
 * fields first, then mRootView.
 */
package com.prilerio.xmlife.customer.android.ui.dm;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.products.TabStripCategoryFragment$$ViewBinder;

public class DmFragment$$ViewBinder<T extends DmFragment> extends TabStripCategoryFragment$$ViewBinder<T> {

    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T view, Object source) {
        super.bind(finder, view, source);
        android.view.View binding;
        binding = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        view.mRootView = binding;
    }

    @Override
    public void unbind(T view) {
        super.unbind(view);

        view.mRootView = null;
    }

}
