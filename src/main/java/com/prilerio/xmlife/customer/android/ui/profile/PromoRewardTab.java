/*
 * Pager tabs in display order; each ordinal is its page position.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

enum PromoRewardTab {

    PROMO_REWARD,
    PROMO_FANS
}
