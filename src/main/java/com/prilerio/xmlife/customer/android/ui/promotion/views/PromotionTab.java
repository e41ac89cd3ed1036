/*
 * Sliding tab strip for promotion rule groups. setPromotions installs a new PromotionTabAdapter
 * over the given list, which labels each tab with its group's name; a null list gives zero tabs.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.content.Context;
import android.util.AttributeSet;

import com.prilerio.xmlife.customer.android.ui.products.view.SlidingTabStrip;
import com.prilerio.xmlife.dto.promotion.PromotionRuleGroup;

import java.util.List;

public class PromotionTab extends SlidingTabStrip {

    public PromotionTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPromotions(List<PromotionRuleGroup> items) {
        setAdapter(new PromotionTabAdapter(this, items));
    }
}
