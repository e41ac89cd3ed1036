/*
 * Connects ShopperProfileDialog's views to its fields and its close button to a listener. bind
 * looks up the avatar, name, deal count and rate views by id, with findRequiredView throwing if a
 * view is missing. It casts each view to its field type and wires close_panel_btn to a
 * ShopperProfileCloseListener. unbind clears the four fields but leaves the listener on the
 * button.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class ShopperProfileDialog$$ViewBinder<T extends ShopperProfileDialog>
    implements ButterKnife.ViewBinder<T> {
    public ShopperProfileDialog$$ViewBinder() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mAvatar = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.shopper_avatar, "field 'mAvatar'"), R.id.shopper_avatar, "field 'mAvatar'");
        target.mName = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.shopper_name, "field 'mName'"), R.id.shopper_name, "field 'mName'");
        target.mDealNum = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.deal_num, "field 'mDealNum'"), R.id.deal_num, "field 'mDealNum'");
        target.mDealRate = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.deal_rate, "field 'mDealRate'"), R.id.deal_rate, "field 'mDealRate'");
        View view;
        // The description string names the target method and is used in the error text if the
        // close button is missing.
        view = finder.findRequiredView(source, R.id.close_panel_btn, "method 'onCloseClicked'");
        view.setOnClickListener(
            new ShopperProfileCloseListener(this, target)
        );
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields are null, so the dialog must not touch its views until it is
        // bound again.
        target.mAvatar = null;
        target.mName = null;
        target.mDealNum = null;
        target.mDealRate = null;
    }
}
