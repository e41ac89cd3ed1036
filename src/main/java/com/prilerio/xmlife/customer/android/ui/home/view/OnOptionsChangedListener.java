/*
 * Single callback that ActionBarOptions fires after each change made through its setters.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

/**
 * Action Bar描述类变化的回调接口
 *
 */
public interface OnOptionsChangedListener {

    public void onOptionsChanged();
}
