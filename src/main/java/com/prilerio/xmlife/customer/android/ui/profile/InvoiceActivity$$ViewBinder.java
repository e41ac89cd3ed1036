/*
 * Connects the views of the invoice screen to an InvoiceActivity and wires its click targets,
 * using ButterKnife's ViewBinder contract. bind looks up thirteen views in the given source,
 * stores them in the activity's fields, then attaches a listener to four clickable containers or
 * buttons. unbind later sets those same thirteen fields back to null. bind must run before the
 * activity touches any of these fields, because until then they are null.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

/**
 * The bound type is limited to InvoiceActivity or a subclass, so bind can assign the activity's
 * package-private view fields directly.
 */
public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ViewBinder<T> {
    public InvoiceActivity$$ViewBinder() {
        // Nuwa hot-fix class reference
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Per ButterKnife, findRequiredView fails with an error that quotes the description string
        // if the id is missing from the layout. castView then converts the view to the field's
        // declared type and quotes the same description if that conversion fails.
        target.mMaxValue = finder.castView((View)finder.findRequiredView(source, R.id.invoice_max_value, "field 'mMaxValue'"), R.id.invoice_max_value, "field 'mMaxValue'");
        target.mInvoiceInputView = finder.castView((View)finder.findRequiredView(source, R.id.invoice_input, "field 'mInvoiceInputView'"), R.id.invoice_input, "field 'mInvoiceInputView'");
        target.mInvoiceContentView = finder.castView((View)finder.findRequiredView(source, R.id.invoice_content, "field 'mInvoiceContentView'"), R.id.invoice_content, "field 'mInvoiceContentView'");
        target.mInvoiceTitleView = finder.castView((View)finder.findRequiredView(source, R.id.invoice_title, "field 'mInvoiceTitleView'"), R.id.invoice_title, "field 'mInvoiceTitleView'");
        target.mCustomerNameView = finder.castView((View)finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerNameView'"), R.id.customer_name, "field 'mCustomerNameView'");
        target.mCustomerPhoneView = finder.castView((View)finder.findRequiredView(source, R.id.customer_phone, "field 'mCustomerPhoneView'"), R.id.customer_phone, "field 'mCustomerPhoneView'");
        target.mCustomerAddressView = finder.castView((View)finder.findRequiredView(source, R.id.customer_address, "field 'mCustomerAddressView'"), R.id.customer_address, "field 'mCustomerAddressView'");
        // This field is declared as a plain View, so the lookup result is stored without castView.
        // The divider, detail container and button container below are handled the same way.
        target.mInvoiceTitleInputContainerView = finder.findRequiredView(source, R.id.invoice_title_input_container, "field 'mInvoiceTitleInputContainerView'");
        target.mInvoiceTitleInputView = finder.castView((View)finder.findRequiredView(source, R.id.invoice_title_input, "field 'mInvoiceTitleInputView'"), R.id.invoice_title_input, "field 'mInvoiceTitleInputView'");
        target.mTitleInputDividerView = finder.findRequiredView(source, R.id.title_input_divider, "field 'mTitleInputDividerView'");
        target.mDetailContainer = finder.findRequiredView(source, R.id.invoice_detail_container, "field 'mDetailContainer'");
        target.mBtnContainer = finder.findRequiredView(source, R.id.btn_container, "field 'mBtnContainer'");
        target.mWarnView = finder.castView((View)finder.findRequiredView(source, R.id.warn, "field 'mWarnView'"), R.id.warn, "field 'mWarnView'");
        // A single local variable is reused for the four click targets, since each is only needed
        // long enough to attach its listener.
        View view;
        // Here the description names the handler method rather than a field, so a missing id is
        // reported against that method.
        view = finder.findRequiredView(source, R.id.customer_info_container, "method \'onCustomerInfoContainerClicked\'");
        // Each listener is built with this binder and the target activity, so a click reaches the
        // activity instance passed to bind.
        view.setOnClickListener(new CustomerInfoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_apply_invoice, "method \'onBtnApplyClicked\'");
        view.setOnClickListener(new ApplyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.content_info_container, "method \'onContentContainerClicked\'");
        view.setOnClickListener(new ContentContainerClickListener(this, target));
        view = finder.findRequiredView(source, R.id.title_container, "method \'onTitleContainerClicked\'");
        view.setOnClickListener(new TitleContainerClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the thirteen stored fields are cleared. The listeners attached in bind are left on
        // their views.
        target.mMaxValue = null;
        target.mInvoiceInputView = null;
        target.mInvoiceContentView = null;
        target.mInvoiceTitleView = null;
        target.mCustomerNameView = null;
        target.mCustomerPhoneView = null;
        target.mCustomerAddressView = null;
        target.mInvoiceTitleInputContainerView = null;
        target.mInvoiceTitleInputView = null;
        target.mTitleInputDividerView = null;
        target.mDetailContainer = null;
        target.mBtnContainer = null;
        target.mWarnView = null;
    }
}
