/*
 * Callbacks a promotion list's host implements to hear which rule group is visible at a position
 * and when the list is scrolled.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import com.prilerio.xmlife.dto.promotion.PromotionRuleGroup;

public interface PromotionListCallback {

    void onGroupVisible(PromotionRuleGroup group, int position);

    void onReachTop();

    void onReachBottom();
}
