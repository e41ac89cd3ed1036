/*
 * Phone-link click handler in the dialog text: it reports onDismiss to the dialog's callback when
 * one is set, without dismissing the dialog itself.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

/**
 * 页面上的联系电话点击的回调
 *
 */
class ContactLinkListener implements com.klinker.android.link_builder.Link.OnClickListener {

    final NotDeliveryScopeDialog dialog;

    ContactLinkListener(NotDeliveryScopeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(String text) {
        if (dialog.listener != null) {
            dialog.listener.onDismiss();
        }
    }
}
