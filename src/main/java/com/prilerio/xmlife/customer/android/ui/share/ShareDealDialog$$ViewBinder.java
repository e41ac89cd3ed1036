/*
 * Binds the deal dialog's picture, title and message views by id and clears them on unbind.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ShareDealDialog$$ViewBinder<T extends ShareDealDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is missing, and
        // castView casts the view to the field's type, reporting the same description if that
        // fails.
        target.picture = finder.castView((View) finder.findRequiredView(source, R.id.picture, "field 'picture'"), R.id.picture, "field 'picture'");
        target.shareTitle = finder.castView((View) finder.findRequiredView(source, R.id.share_title, "field 'shareTitle'"), R.id.share_title, "field 'shareTitle'");
        target.shareMessage = finder.castView((View) finder.findRequiredView(source, R.id.share_msg, "field 'shareMessage'"), R.id.share_msg, "field 'shareMessage'");

    }

    @Override
    public void unbind(T target) {
        target.picture = null;
        target.shareTitle = null;
        target.shareMessage = null;
    }
}
