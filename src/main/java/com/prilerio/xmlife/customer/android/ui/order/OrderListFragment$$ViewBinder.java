/*
 * Binds the three views OrderListFragment uses to its fields, and clears them again. bind looks up
 * each id in the source through the Finder and passes the field name for the error text. Where the
 * field is not a plain View, it also casts to the field's type. unbind sets the same three fields
 * to null, so the fragment holds no views once they are released.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
    public OrderListFragment$$ViewBinder() {
        Class<Hack> ignore = Hack.class;
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRefreshList = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshList'"), R.id.swipe_container, "field 'mRefreshList'");
        // No cast step here, because the field's type is View itself.
        target.mLoadingView = (View) finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
        target.mEmptyView = (EmptyView) finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshList = null;
        target.mLoadingView = null;
        target.mEmptyView = null;
    }
}
