/*
 * Callback for dialog checkboxes that receives the checkbox index and its new checked state.
 */
package com.prilerio.xmlife.customer.android.ui.basic.dialog;

/**
 * 给多个checkbox设置点击事件
 */
public interface OnItemCheckedListener {
    void onItemChecked(int which, boolean isChecked);
}
