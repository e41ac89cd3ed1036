/*
 * Click handler that passes the ActionBar options' subtitleAction, the Runnable stored by
 * setSubtitle, to ActionBar.runAction on every click.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.view.View;

/**
 * 处理Action Bar“第三个操作”的点击操作
 *
 */
class ActionBarThirdClickListener implements View.OnClickListener {

    final ActionBar actionBar;

    ActionBarThirdClickListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View view) {
        ActionBar.runAction(actionBar.options.subtitleAction);
    }
}
