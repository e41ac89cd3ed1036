/*
 * Static helpers that prune and order promotion data against ServerClock time. filterActiveRules
 * removes rules with no products or with an end time already passed, drops sections left empty,
 * and sorts the remaining rules with RuleTimeComparator. mergeTimeSlots folds a group's rules into
 * its first rule, and ShopSortComparator uses getShopState to rank products. Most helpers change
 * the lists the getters return instead of making copies.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.promotion.Promotion;
import com.prilerio.xmlife.dto.promotion.PromotionActivity;
import com.prilerio.xmlife.dto.promotion.PromotionRuleGroup;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.Collections;
import java.util.List;

public class PromotionFilterUtils {

    public static Promotion filterActiveRules(Promotion promotionDetail) {
        List<PromotionRuleGroup> promotionSections = promotionDetail.getPromotionSections();
        // Both loops run backwards, so remove(i) and remove(j) only shift elements that have
        // already been visited. Null lists count as size 0 and skip their loop.
        for (int i = promotionSections != null ? promotionSections.size(): 0; --i >= 0; ) {
            PromotionRuleGroup section = promotionSections.get(i);
            List<PromotionActivity> promotionRules = section.getRules();
            for (int j = promotionRules != null ? promotionRules.size(): 0; --j >=0; ) {
                PromotionActivity rule = promotionRules.get(j);
                if (!hasValidShops(rule)) {
                    promotionRules.remove(j);
                }
            }
            // A section emptied by the inner loop is dropped. For example, a section whose two
            // rules both ended before now is removed instead of being sorted.
            if (!hasRules(section)) {
                promotionSections.remove(i);
            } else {
                sortByActive(promotionRules);
            }
        }
        return promotionDetail;
    }

    public static boolean hasRules(PromotionRuleGroup ruleItem) {
        return ruleItem != null && ruleItem.getRules() != null && ruleItem.getRules().size() != 0;
    }

    /**
     * Both bounds are inclusive, so a rule is active at exactly its begin or end time.
     */
    public static boolean isActiveNow(PromotionActivity rule) {
        long currentTime = ServerClock.now();
        return currentTime >= rule.getBeginTime() && currentTime <= rule.getEndTime();
    }

    /**
     * Reads rules.get(0) without a check, so the list must not be empty. A single rule always
     * returns true.
     */
    public static boolean allSameTimeSlot(List<PromotionActivity> rules) {
        boolean sameSlot = true;
        PromotionActivity firstOne = rules.get(0);
        long beginTime = firstOne.getBeginTime();
        long endTime = firstOne.getEndTime();
        for (int i = 1; i < rules.size(); i++) {
            PromotionActivity rule = rules.get(i);
            if ( beginTime != rule.getBeginTime() || endTime != rule.getEndTime()) {
                sameSlot = false;
                break;
            }
        }
        return sameSlot;
    }

    /**
     * Ranks a product for ShopSortComparator. 0 is a normal product. 1 is a product whose
     * promotion info exists but is not active. 2 is sold out, which wins over the promotion check.
     */
    static int getShopState(Product product){
        if(product.isSoldOut()){
            return 2;
        }else if (product.getPromotionInfo() != null && !ShopUtils.isPromotionActive(product)){
            return 1;
        }else{
            return 0;
        }
    }

    /**
     * Requires a non-empty rule list with non-null product lists. Products are appended to the
     * first rule's own list, and its time span widens to the earliest begin and latest end. For
     * example, rules spanning 10 to 20 and 5 to 15 give one rule spanning 5 to 20. Afterwards the
     * group holds only that first rule.
     */
    public static PromotionRuleGroup mergeTimeSlots(PromotionRuleGroup ruleGroup) {
        List<PromotionActivity> rules = ruleGroup.getRules();
        PromotionActivity firstRule = rules.get(0);
        List<Product> products = firstRule.getProducts();
        long beginTime = firstRule.getBeginTime();
        long endTime   = firstRule.getEndTime();
        for (int i = 1; i < rules.size(); i++) {
            PromotionActivity otherRule = rules.get(i);
            products.addAll(otherRule.getProducts());

            if (otherRule.getBeginTime() < beginTime) {
                beginTime = otherRule.getBeginTime();
            }
            if (otherRule.getEndTime() > endTime) {
                endTime = otherRule.getEndTime();
            }
        }
        sortShops(products);
        firstRule.setBeginTime(beginTime);
        firstRule.setEndTime(endTime);
        firstRule.setProducts(products);
        rules.clear();
        rules.add(firstRule);
        return ruleGroup;
    }

    private static void sortByActive(List<PromotionActivity> rules) {
        Collections.sort(rules,new RuleTimeComparator());
    }

    /**
     * A rule is kept only if it has at least one product and its end time is still in the future.
     * A rule that has not started yet stays.
     */
    public static boolean hasValidShops(PromotionActivity rule) {
        return rule != null && rule.getProducts() != null &&
                rule.getProducts().size() != 0 && rule.getEndTime() > ServerClock.now();
    }

    private static void sortShops(List<Product> shops) {
        Collections.sort(shops,new ShopSortComparator());
    }
}
