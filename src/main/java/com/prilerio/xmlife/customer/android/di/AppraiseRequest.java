package com.prilerio.xmlife.customer.android.di;

/**
 * A request to close a deal with the customer's appraisal, handled by DealManager.completeDeal.
 */
public class AppraiseRequest {

    final long dealId;

    final int rate;

    final int dealType;

    final String comments;

    /** DealManager sends dealType as the star rating and rate as the service problems. */
    public AppraiseRequest(long dealId, int dealType, int rate, String comments) {
        this.dealId = dealId;
        this.rate = rate;
        this.dealType = dealType;
        this.comments = comments;
    }
}
