/*
 * Adapter that feeds promotion rule groups to a sliding tab strip. The count is the list size,
 * items are returned by position, and each tab is labelled with its group's name.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import com.prilerio.xmlife.customer.android.ui.products.view.SlidingTab;
import com.prilerio.xmlife.customer.android.ui.products.view.SlidingTabAdapter;
import com.prilerio.xmlife.dto.promotion.PromotionRuleGroup;

import java.util.List;

class PromotionTabAdapter implements SlidingTabAdapter {

    final PromotionTab tab;
    final List items;

    PromotionTabAdapter(PromotionTab tab, List items) {
        this.tab = tab;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public void bindTab(SlidingTab tab, int position) {
        // The list is raw, so each element is cast here; any element that is not a
        // PromotionRuleGroup throws ClassCastException.
        PromotionRuleGroup item = (PromotionRuleGroup) items.get(position);
        tab.setText(item.getName());
    }
}
