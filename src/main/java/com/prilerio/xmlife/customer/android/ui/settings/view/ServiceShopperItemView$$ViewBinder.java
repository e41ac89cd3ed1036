/*
 * Binds the four views of a ServiceShopperItemView from its layout by id and clears them on
 * unbind; bind also attaches the call button's click listener.
 */
package com.prilerio.xmlife.customer.android.ui.settings.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ServiceShopperItemView$$ViewBinder<T extends ServiceShopperItemView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mShopperAvatar = finder.castView((View) finder.findRequiredView(source, R.id.shopper_avatar, "field 'mShopperAvatar'"), R.id.shopper_avatar, "field 'mShopperAvatar'");
        target.mShopperName = finder.castView((View) finder.findRequiredView(source, R.id.shopper_name, "field 'mShopperName'"), R.id.shopper_name, "field 'mShopperName'");
        target.mShopperDesc = finder.castView((View) finder.findRequiredView(source, R.id.shopper_desc, "field 'mShopperDesc'"), R.id.shopper_desc, "field 'mShopperDesc'");
        // The call button is looked up once and reused both for the field cast and for registering
        // the listener; findRequiredView fails with the quoted description if the id is absent
        // from source.
        View view = finder.findRequiredView(source, R.id.shopper_call_btn, "field 'mCallBtn' and method 'onClick'");
        target.mCallBtn = finder.castView(view, R.id.shopper_call_btn, "field 'mCallBtn'");
        view.setOnClickListener(new ServiceShopperClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mShopperAvatar = null;
        target.mShopperName = null;
        target.mShopperDesc = null;
        // Clearing all four fields lets the item view drop its references to the child views; the
        // listener set on the button is not removed here.
        target.mCallBtn = null;
    }

}
