/*
 * ButterKnife binder for NotDeliveryScopeDialog. bind looks up the prompt, change-address and
 * delivery-area views by id in the inflated source and assigns them to the target's
 * package-visible fields; unbind clears those fields. findRequiredView throws with the quoted
 * field description if an id is absent, and castView does the same if the view is not a TextView.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

/**
 * 限制提示框View的初始化
 *
 */
public class NotDeliveryScopeDialog$$ViewBinder<T extends NotDeliveryScopeDialog>
        implements ButterKnife.ViewBinder<T>
{
    public NotDeliveryScopeDialog$$ViewBinder()
    {
        super();
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view = (View) finder.findRequiredView(source, R.id.prompt_info, "field 'mPromptInfoTV'");
        target.mPromptInfoTV = (TextView) finder.castView(view, R.id.prompt_info, "field 'mPromptInfoTV'");

        view = (View) finder.findRequiredView(source, R.id.change_address, "field 'mChangeAddressTV'");
        target.mChangeAddressTV = (TextView) finder.castView(view, R.id.change_address, "field 'mChangeAddressTV'");

        view = (View) finder.findRequiredView(source, R.id.view_delivery_area, "field 'mViewDeliveryAraeTV'");
        target.mViewDeliveryAraeTV = (TextView) finder.castView(view, R.id.view_delivery_area, "field 'mViewDeliveryAraeTV'");

    }

    @Override
    public void unbind(T target)
    {
        // Nulling the fields means the target no longer holds references to the dialog's views.
        target.mPromptInfoTV = null;
        target.mChangeAddressTV = null;
        target.mViewDeliveryAraeTV = null;
    }
}
