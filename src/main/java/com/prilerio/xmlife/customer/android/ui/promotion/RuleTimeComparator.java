/*
 * Orders rules so those active at the current ServerClock time come first, then by ascending show
 * order. For example, two active rules with show orders 3 and 1 give 3 minus 1 = 2, so the second
 * rule sorts first.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import com.prilerio.xmlife.dto.promotion.PromotionActivity;

import java.util.Comparator;

final class RuleTimeComparator implements Comparator{

    public int compareRules(PromotionActivity lhs, PromotionActivity rhs) {
        boolean lhs_active = PromotionFilterUtils.isActiveNow(lhs);
        boolean rhs_active = PromotionFilterUtils.isActiveNow(rhs);
        int result;
        if(lhs_active && !rhs_active){
            result = -1;
        }else if(!lhs_active && rhs_active){
            result = 1;
        }else{
            // Both rules are active or both are inactive here, so only show order decides.
            result = lhs.getShowOrder() - rhs.getShowOrder();
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareRules((PromotionActivity)o1, (PromotionActivity)o2);
    }
}
