/*
 * Callback with three hooks for a dialog: the cancel button, the confirm button, and the dialog
 * being dismissed.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

public interface NotDeliveryScopeCallback {

    /**
     * 点击了取消按钮
     */
    public void onCancel();

    /**
     * 点击了确定按钮
     */
    public void onConfirm();

    /**
     * dialog消失回调
     */
    public void onDismiss();
}
