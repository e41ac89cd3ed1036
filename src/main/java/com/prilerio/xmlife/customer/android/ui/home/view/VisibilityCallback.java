/*
 * Two callbacks for when a control is shown and when it is hidden.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

/**
 * 控件显示和隐藏的回调
 *
 */
public interface VisibilityCallback {
    void onVisible();
    void onHidden();
}
