/*
 * Out-of-delivery-range prompt built on BasicDialog. The constructor inflates and binds the
 * layout, fills the prompt with the contact number as a clickable link and wires the two text
 * buttons; show, dismiss and isShowing delegate to the BasicDialog. The optional callback is read
 * at click time, so setListener may be called after construction.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog;

/**
 * 超出配送范围提示框
 */
public class NotDeliveryScopeDialog {

    private BasicDialog dialog;

    @Bind(R.id.prompt_info)
    TextView mPromptInfoTV;

    @Bind(R.id.change_address)
    TextView mChangeAddressTV;

    @Bind(R.id.view_delivery_area)
    TextView mViewDeliveryAraeTV;

    /**
     * May stay null; the change-address and phone-link handlers check it before calling.
     */
    NotDeliveryScopeCallback listener;

    public NotDeliveryScopeDialog(Context context) {
        dialog = new BasicDialog(context);
        LayoutInflater dialogInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = dialogInflater.inflate(R.layout.not_delivery_scope_dialog, null);
        // Binding must come before any use of the three TextViews, which are null until then.
        ButterKnife.bind(this, dialogView);
        dialog.setCustomView(dialogView);
        String phone = context.getString(R.string.about_contact_us_num_view);
        // The link below is applied to occurrences of the phone string inside this text, so the
        // text must be set first.
        mPromptInfoTV.setText(context.getString(R.string.home_empty_prompt, phone));
        com.klinker.android.link_builder.Link phoneLink = new com.klinker.android.link_builder.Link(phone).setTextColor(context.getResources().getColor(R.color.font_color_brand)).setUnderlined(true)
                .setOnClickListener(new ContactLinkListener(NotDeliveryScopeDialog.this));
        com.klinker.android.link_builder.LinkBuilder linkBuilder = com.klinker.android.link_builder.LinkBuilder.on(mPromptInfoTV);
        // build rewrites the TextView's current text so the number appears styled and clickable.
        linkBuilder.addLink(phoneLink).build();
        mChangeAddressTV.setOnClickListener(new ChangeAddressClickListener(NotDeliveryScopeDialog.this));
        mViewDeliveryAraeTV.setOnClickListener(new NotDeliveryScopeClickListener(NotDeliveryScopeDialog.this));
    }

    public void show() {
        dialog.show();
    }

    public void setListener(NotDeliveryScopeCallback listener) {
        this.listener = listener;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
