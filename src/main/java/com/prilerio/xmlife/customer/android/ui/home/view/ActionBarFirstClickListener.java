/*
 * Click handler that hands the ActionBar options' firstAction to ActionBar.runAction, reading the
 * field on each click so a later setFirstAction takes effect without re-registering.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.view.View;

/**
 * 处理Action Bar“首个操作”的点击操作
 *
 */
class ActionBarFirstClickListener implements View.OnClickListener {

    final ActionBar actionBar;

    ActionBarFirstClickListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View view) {
        ActionBar.runAction(actionBar.options.firstAction);
    }
}
