/*
 * Click handler that passes the ActionBar options' thirdAction to ActionBar.runAction; the field
 * is read on each click, so replacing the action needs no re-registration.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.view.View;

/**
 * 处理Action Bar“第四个操作”的点击操作
 *
 */
class ActionBarFourthClickListener implements View.OnClickListener {

    final ActionBar actionBar;

    ActionBarFourthClickListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View view) {
        ActionBar.runAction(actionBar.options.thirdAction);
    }
}
