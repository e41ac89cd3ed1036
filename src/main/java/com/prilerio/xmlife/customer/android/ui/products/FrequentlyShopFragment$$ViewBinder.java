/*
 * Looks up the no-result and loading views by id in the given source, failing if either is
 * missing, and stores them in the fragment's fields; unbind sets both fields back to null.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class FrequentlyShopFragment$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.products.FrequentlyShopFragment>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mNoResultView = (android.view.View) finder.findRequiredView(source, R.id.no_result_view, "field 'mNoResultView'");
        target.mLoadingView = (android.view.View) finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    }

    @Override
    public void unbind(T target) {
        target.mNoResultView = null;
        target.mLoadingView = null;
    }
}
