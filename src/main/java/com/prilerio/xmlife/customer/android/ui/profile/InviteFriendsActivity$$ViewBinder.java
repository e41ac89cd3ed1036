/*
 * Binds and releases the activity's reward list. bind looks up the required view with id
 * promoRewardList in the source, casts it to ListView and stores it in mListView. unbind sets that
 * field back to null.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class InviteFriendsActivity$$ViewBinder<T extends InviteFriendsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.promoRewardList, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.promoRewardList, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
