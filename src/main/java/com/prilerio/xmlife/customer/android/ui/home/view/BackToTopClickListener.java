/*
 * Scrolls the list back to its top when the back-to-top control is clicked, and records the click
 * through ShoppingStatsUtils.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.view.View;

import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;

/**
 * 处理“回到顶部”的点击事件
 *
 */
class BackToTopClickListener implements View.OnClickListener {

    final BaseListView listView;

    BackToTopClickListener(BaseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        // From far down, first jumps without animation to position 8 so the smooth scroll animates
        // only a short stretch; e.g. first visible 40 jumps to 8, then glides to 0.
        if (listView.firstVisibleItem > 8) {
            listView.setSelection(8);
        }

        listView.smoothScrollToPosition(0);

        ShoppingStatsUtils.clickBackTop();
    }
}
