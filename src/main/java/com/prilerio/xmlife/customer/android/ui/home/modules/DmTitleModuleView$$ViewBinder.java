/*
 * Binds DmTitleModuleView's countdown and image fields to their child views by id, and nulls them
 * again on unbind.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class DmTitleModuleView$$ViewBinder<T extends DmTitleModuleView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // ButterKnife's findRequiredView throws if the id is absent under source; the quoted field
        // name is used in that error message.
        target.mCountDownView = finder.castView((View) finder.findRequiredView(source, R.id.remained_time, "field 'mCountDownView'"), R.id.remained_time, "field 'mCountDownView'");
        target.mDmImageView = finder.castView((View) finder.findRequiredView(source, R.id.dm_image, "field 'mDmImageView'"), R.id.dm_image, "field 'mDmImageView'");
    }

    @Override
    public void unbind(T target) {
        target.mCountDownView = null;
        target.mDmImageView = null;
    }
}
